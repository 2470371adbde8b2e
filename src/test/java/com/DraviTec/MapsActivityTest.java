/*
 * Robolectric tests of the map screen: start-up, the menu items, the demonstration plots, the long
 * press, the zoom limit, a refused permission, and the Help and About screens. Each test begins
 * from the base class's fresh activity. It reads the outcome from the map's recorded type, camera,
 * circles and markers, or from toasts, dialogs and started activities.
 */
package com.DraviTec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest extends MapsActivityTestBase {

	@Test
	public void startsWithTheMapAndAsksForLocation() {
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
		assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
				.contains(Manifest.permission.ACCESS_FINE_LOCATION));
		// While the request is pending the map is set up without the location layer.
		assertFalse(map.myLocationEnabled);
		assertNotNull(map.onMapLongClickListener);

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Once fine location is granted, starting again must turn the location layer on. The map
		// refuses that layer while no location permission is held.
		start();
		assertTrue(map.myLocationEnabled);
	}

	@Test
	public void mapTypeItemsSetTheTypeAndCheckOnlyThatItem() {
		shadowOf(activity).clickMenuItem(R.id.menu_satellite_map);
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType);
		// A fresh menu is created and prepared, so its check marks follow the current map type.
		Menu menu = new PopupMenu(activity, activity.findViewById(android.R.id.content)).getMenu();
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.menu_normal_map).isChecked());
		assertTrue(menu.findItem(R.id.menu_satellite_map).isChecked());
		assertFalse(menu.findItem(R.id.menu_terrain_map).isChecked());
	}

	@Test
	public void newResetsDataAndClearsTheMap() {
		VectorSolutionData.Example1();
		VectorSolutionData.Calculate();
		VectorSolutionData.plotFlag = true;
		// Pausing and resuming with plotFlag set redraws the two circles from the solved data.
		controller.pause().resume();
		assertEquals(2, map.circles.size());

		shadowOf(activity).clickMenuItem(R.id.menu_new);
		// New must clear the map and reset the shared data to the zero sights and NaN
		// intersections of a fresh start.
		assertTrue(map.circles.isEmpty() && map.markers.isEmpty());
		assertEquals(0, VectorSolutionData.GHA1, 0);
		assertTrue(Double.isNaN(VectorSolutionData.B1));
		assertEquals("\n\nNew\n\n", ShadowToast.getTextOfLatestToast());
		// A later resume must draw nothing, so New leaves nothing to replot.
		controller.pause().resume();
		assertTrue(map.circles.isEmpty() && map.markers.isEmpty());
	}

	@Test
	public void plottingDemonstrationsDrawTheirCircles() {
		shadowOf(activity).clickMenuItem(R.id.menu_example_CoPs_plotting);
		assertEquals(4, map.circles.size());
		// The fourth marker of the first demonstration is the Sun's.
		assertEquals("Sun", map.markers.get(3).title);

		shadowOf(activity).clickMenuItem(R.id.menu_example_CoPs_sameGP_plotting);
		// Each demonstration replaces the one before: nine circles here, not 4 + 9.
		assertEquals(9, map.circles.size());
		assertEquals(11.937960, map.camera.target.latitude, 1e-9);
		assertEquals(-12.972602, map.camera.target.longitude, 1e-9);

		shadowOf(activity).clickMenuItem(R.id.menu_example_CoPs_type_plotting);
		assertEquals(3, map.circles.size());
		assertEquals(40, map.camera.target.latitude, 1e-9);
		assertEquals(-155, map.camera.target.longitude, 1e-9);
	}

	@Test
	public void longPressAddsAPointMarker() {
		map.onMapLongClickListener.onMapLongClick(new LatLng(32.39, -15.14));
		assertEquals("Point", map.markers.get(0).title);
		// 32.39 is 32 degrees 23.4 minutes and 15.14 W is 15 degrees 08.4 minutes, with three
		// spaces between the two.
		assertEquals("32º 23.4' N   15º 08.4' W", map.markers.get(0).snippet);
	}

	@Test
	public void zoomBeyondSevenIsTakenBackToSeven() {
		map.moveCamera(CameraUpdateFactory.newCameraPosition(
				new CameraPosition.Builder().target(new LatLng(10, 20)).zoom(12).build()));
		// The map's idle listener runs right after the move, and the zoom it leaves is 7 while the
		// target is kept.
		assertEquals(7, map.camera.zoom, 0);
		assertEquals(10, map.camera.target.latitude, 0);
		assertEquals(20, map.camera.target.longitude, 0);
	}

	@Test
	public void refusedPermissionShowsAToast() {
		// Request code 101 with both location permissions denied.
		activity.onRequestPermissionsResult(101,
				new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
				new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		assertEquals("Permission denied to GPS", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpShowsTheHelpText() {
		shadowOf(activity).clickMenuItem(R.id.menu_help);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Help", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("1 - In [CoPs] enter the GHA"));
	}

	@Test
	public void aboutShowsNameAndVersion() {
		shadowOf(activity).clickMenuItem(R.id.menu_about);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		String text = ((TextView) about.findViewById(R.id.aboutText)).getText().toString();
		// The About text must hold both the app name and the version name.
		assertTrue(text.contains(about.getString(R.string.app_name)) && text.contains("1.13"));
	}
}
