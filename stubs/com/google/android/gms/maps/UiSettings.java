// Stand-in for the Google Maps SDK (play-services-maps is not served here): only what the app calls.
package com.google.android.gms.maps;

public final class UiSettings {

	public boolean myLocationButtonEnabled, compassEnabled, rotateGesturesEnabled,
			zoomControlsEnabled, zoomGesturesEnabled;

	public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
	public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
	public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
	public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
	public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
}
