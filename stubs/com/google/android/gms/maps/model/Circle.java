// Stand-in for the Google Maps SDK (play-services-maps is not served here): only what the app calls.
package com.google.android.gms.maps.model;

/** A circle on the map; radius in metres. */
public final class Circle {

	public final LatLng center;
	public final double radius;
	public final int strokeColor;

	public Circle(CircleOptions options) {
		center = options.center;
		radius = options.radius;
		strokeColor = options.strokeColor;
	}
}
