/*
 * Robolectric tests of the sight form opened from the map's menu. They cover loading an example,
 * reading the fields back into VectorSolutionData, solving and plotting on OK, the running-fix
 * dialog, the solution screen, and the cases where the circles do not meet. Each test starts from
 * the fresh MapsActivity and map that the base class sets up, and reads the shared static data
 * directly.
 */
package com.DraviTec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoPsActivityTest extends MapsActivityTestBase {

	// [CoPs] from the map's menu, as the user opens it
	CoPsActivity openForm() {
		shadowOf(activity).clickMenuItem(R.id.menu_CoPs);
		controller.pause();
		// Clicking the menu item only queues an intent, so the form is built from that intent. The
		// map screen is paused first, as it would be behind the new screen.
		return Robolectric.buildActivity(CoPsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	// OK in the form, then back on the map
	void ok(CoPsActivity form) {
		form.findViewById(R.id.OKCoPs).performClick();
		// OK must close the form. The map screen is then resumed, and the assertions that follow
		// look for the plotted circles and markers on it.
		assertTrue(form.isFinishing());
		controller.resume();
	}

	static String text(CoPsActivity form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	List<String> markerTitles() {
		List<String> titles = new ArrayList<>();
		for (MarkerOptions m : map.markers)
			titles.add(m.title);
		return titles;
	}

	@Test
	public void okSolvesTheFormAndPlotsBothCirclesWithIntersections() {
		shadowOf(activity).clickMenuItem(R.id.menu_example1);
		CoPsActivity form = openForm();
		// The form keeps whole degrees and the sign apart. GHA 52.190772 reads 52.0, and Dec
		// -5.418728 reads 5.0 with the N/S toggle off for south.
		assertEquals("52.0", text(form, R.id.GHAD1));
		assertEquals("5.0", text(form, R.id.DECD1));
		assertFalse(((ToggleButton) form.findViewById(R.id.ToggleButtonNS_DEC1)).isChecked());
		ok(form);

		// The southern declination keeps its sign through the form.
		assertEquals(-5.418728, VectorSolutionData.Dec1, 1e-9);
		assertEquals(74.166673, VectorSolutionData.Dec2, 1e-9);
		assertEquals(2, map.circles.size());
		assertTrue(markerTitles().containsAll(List.of("CoP 1", "CoP 2", "I1", "I2")));
		// The camera ends on I1. I2, near 32 N, 15 W, is the observer of the example.
		assertEquals(40.5058, map.camera.target.latitude, 1e-4);
		assertEquals(-77.9914, map.camera.target.longitude, 1e-4);
		assertEquals(31.9659, VectorSolutionData.B2, 1e-4);
		assertEquals(-14.7019, VectorSolutionData.L2, 1e-4);
	}

	@Test
	public void runningFixAdvancesHo1OnOkAndNotOnCancel() {
		shadowOf(activity).clickMenuItem(R.id.menu_example1);
		CoPsActivity form = openForm();

		form.findViewById(R.id.RunningFix).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("38.0", text(form, R.id.HoD1));
		// Cancel leaves Ho1 as loaded: the degrees and minutes fields still add up to 38.327021.
		assertEquals(38.327021, 38 + Double.parseDouble(text(form, R.id.HoM1)) / 60, 1e-9);

		form.findViewById(R.id.RunningFix).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.Z)).setText("60");
		((EditText) dialog.findViewById(R.id.COG)).setText("120");
		((EditText) dialog.findViewById(R.id.SOG)).setText("10");
		((EditText) dialog.findViewById(R.id.t2t1)).setText("3");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// 30 miles at 60 degrees off the azimuth raise Ho1 by 15 minutes.
		assertEquals("38.0", text(form, R.id.HoD1));
		// 38.327021 + 0.25 stays below 39, so HoD1 keeps 38.0 and only the minutes change.
		assertEquals(38.327021 + 0.25, 38 + Double.parseDouble(text(form, R.id.HoM1)) / 60, 1e-9);

		// OK with an empty field leaves Ho1 as it is and says why.
		String ho1 = text(form, R.id.HoM1);
		form.findViewById(R.id.RunningFix).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ho1, text(form, R.id.HoM1));
		assertEquals("Running Fix: enter a number in each field", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void solutionShowsTheSolutionText() {
		VectorSolutionData.Example1();
		// Solved before the screen opens, so the text shown must equal the shared solutionText.
		VectorSolutionData.Calculate();
		shadowOf(activity).clickMenuItem(R.id.menu_solution);
		SolutionActivity solution = Robolectric.buildActivity(SolutionActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		String shown = ((TextView) solution.findViewById(R.id.solutionText)).getText().toString();
		assertEquals(VectorSolutionData.solutionText, shown);
		// 40.5058 N is 40 degrees 30.35 minutes, shown to a tenth as 30.3. 77.9914 W is 77 degrees
		// 59.48 minutes, shown as 59.5.
		assertTrue(shown.contains("I1: 40º 30.3' N  77º 59.5' W"));
	}

	@Test
	public void exampleShowsInTheFormAndOkSolvesIt() {
		shadowOf(activity).clickMenuItem(R.id.menu_example_high_altitudes);
		CoPsActivity form = openForm();
		// Ho1 86.047150 shows 86.0 and GHA2 73.5 shows 73.0, because the minutes go to separate
		// fields.
		assertEquals("86.0", text(form, R.id.HoD1));
		assertEquals("73.0", text(form, R.id.GHAD2));
		ok(form);
		// The high-altitude example was worked out for 25 N, 70 W, so I2 must land there to within
		// 1e-5 degree.
		assertEquals(25, VectorSolutionData.B2, 1e-5);
		assertEquals(-70, VectorSolutionData.L2, 1e-5);
	}

	@Test
	public void emptyFieldReadsAsNaNAndDrawsNoIntersection() {
		shadowOf(activity).clickMenuItem(R.id.menu_example1);
		CoPsActivity form = openForm();
		((EditText) form.findViewById(R.id.DECD1)).setText("");
		ok(form);
		// An empty declination reads as NaN. That NaN passes through Calculate into every
		// intersection value.
		assertTrue(Double.isNaN(VectorSolutionData.Dec1));
		assertEquals(2, map.circles.size());
		// Both circles are still added, and only the I1 and I2 markers are left out.
		assertFalse(markerTitles().contains("I1") || markerTitles().contains("I2"));

		form = openForm();
		assertFalse(((ToggleButton) form.findViewById(R.id.ToggleButtonNS_DEC1)).isChecked());
		// Reopened, the form writes the NaN back as text and shows the toggle off.
		assertEquals("NaN", text(form, R.id.DECD1));
	}

	@Test
	public void calculateGivesNaNWhereTheCirclesDoNotMeet() {
		// Two 10-degree circles whose centres lie 90 degrees apart
		VectorSolutionData.GHA1 = 0;  VectorSolutionData.Dec1 = 0; VectorSolutionData.Ho1 = 80;
		VectorSolutionData.GHA2 = 90; VectorSolutionData.Dec2 = 0; VectorSolutionData.Ho2 = 80;
		VectorSolutionData.Calculate();
		// With the centres 90 degrees apart cos t is 0 and a = b = sin 80 = 0.985. That leaves 1 -
		// a² - b² = -0.94 under the square root.
		assertTrue(Double.isNaN(VectorSolutionData.B1) && Double.isNaN(VectorSolutionData.L2));
		assertTrue(VectorSolutionData.solutionText.contains("do not meet"));

		// The same geographic position twice
		VectorSolutionData.GHA2 = 0; VectorSolutionData.Ho2 = 70;
		VectorSolutionData.Calculate();
		// With the same geographic position cos t is exactly 1 and sin2t is 0. So a and b become
		// infinite, and their sums and products turn to NaN.
		assertTrue(Double.isNaN(VectorSolutionData.B1) && Double.isNaN(VectorSolutionData.B2));
	}
}
