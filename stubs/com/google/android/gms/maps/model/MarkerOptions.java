// Stand-in for the Google Maps SDK (play-services-maps is not served here): only what the app calls.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

	public LatLng position;
	public String title, snippet;
	public BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) { this.position = position; return this; }
	public MarkerOptions title(String title) { this.title = title; return this; }
	public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
	public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
}
