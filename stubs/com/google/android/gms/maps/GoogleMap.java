// Stand-in for the Google Maps SDK (play-services-maps is not served here): only what the app calls.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/** Draws nothing: it keeps what the screen would show in public fields. */
public final class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;
	public static final int MAP_TYPE_TERRAIN = 3;

	public interface OnMapClickListener { void onMapClick(LatLng point); }
	public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }
	public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }
	public interface OnCameraIdleListener { void onCameraIdle(); }

	public int mapType = MAP_TYPE_NORMAL;
	public boolean myLocationEnabled;
	public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
	public final List<Circle> circles = new ArrayList<>();
	public final List<PolylineOptions> polylines = new ArrayList<>();
	public final List<MarkerOptions> markers = new ArrayList<>();
	public OnMapClickListener onMapClickListener;
	public OnMapLongClickListener onMapLongClickListener;
	public OnCameraMoveStartedListener onCameraMoveStartedListener;
	public OnCameraIdleListener onCameraIdleListener;
	private final UiSettings uiSettings = new UiSettings();
	private final Context context;

	/** A map with no context, as plain unit tests use it, has no location permission to check. */
	public GoogleMap() { this(null); }

	GoogleMap(Context context) { this.context = context; }

	public void setMapType(int type) { mapType = type; }

	/** Like the SDK, refuses the location layer while neither location permission is granted. */
	public void setMyLocationEnabled(boolean enabled) {
		if (enabled && context != null
				&& context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			throw new SecurityException("my location needs a location permission");
		myLocationEnabled = enabled;
	}
	public UiSettings getUiSettings() { return uiSettings; }
	public void setOnMapClickListener(OnMapClickListener l) { onMapClickListener = l; }
	public void setOnMapLongClickListener(OnMapLongClickListener l) { onMapLongClickListener = l; }
	public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { onCameraMoveStartedListener = l; }
	public void setOnCameraIdleListener(OnCameraIdleListener l) { onCameraIdleListener = l; }
	public CameraPosition getCameraPosition() { return camera; }

	/** Applies the update at once; the camera then comes to rest. */
	public void moveCamera(CameraUpdate update) {
		camera = update.applyTo(camera);
		if (onCameraIdleListener != null)
			onCameraIdleListener.onCameraIdle();
	}

	public void animateCamera(CameraUpdate update) { moveCamera(update); }

	public void clear() {
		circles.clear();
		polylines.clear();
		markers.clear();
	}

	public Circle addCircle(CircleOptions options) {
		Circle circle = new Circle(options);
		circles.add(circle);
		return circle;
	}

	public void addPolyline(PolylineOptions options) { polylines.add(options); }
	public void addMarker(MarkerOptions options) { markers.add(options); }
}
