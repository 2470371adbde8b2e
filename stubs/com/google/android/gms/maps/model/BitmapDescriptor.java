// Stand-in for the Google Maps SDK (play-services-maps is not served here): only what the app calls.
package com.google.android.gms.maps.model;

/** The default marker pin in one hue (0 to 360). */
public final class BitmapDescriptor {

	public final float hue;

	BitmapDescriptor(float hue) { this.hue = hue; }
}
