// Stand-in for the Google Maps SDK (play-services-maps is not served here): only what the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	void onMapReady(GoogleMap googleMap);
}
