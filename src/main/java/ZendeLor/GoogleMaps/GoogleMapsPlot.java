/*
 * Drops default-pin markers on the wrapped map at a latitude and longitude in degrees. Subclasses
 * draw other shapes on the same map through the protected field.
 */
package ZendeLor.GoogleMaps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMapsPlot {

	protected GoogleMap googleMap;

	public GoogleMapsPlot(GoogleMap googleMap){
		this.googleMap = googleMap;
	}

	// Marker at latitude B, longitude L; hue of the default marker from 0 to 360
	public void AddMarker(double B, double L, float hue, String title, String snippet)
	{
		// The hue only tints the default pin. The title and snippet go with the marker when it is
		// selected.
		googleMap.addMarker(new MarkerOptions()
				.position(new LatLng(B, L))
				.title(title)
				.snippet(snippet)
				.icon(BitmapDescriptorFactory.defaultMarker(hue)));
	}

	public void AddMarker(double B, double L, float hue, String title)
	{
		// A null snippet gives a marker with a title only.
		AddMarker(B, L, hue, title, null);
	}
}
