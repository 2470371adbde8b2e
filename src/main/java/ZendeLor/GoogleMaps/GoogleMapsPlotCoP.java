package ZendeLor.GoogleMaps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMapsPlotCoP extends GoogleMapsPlot {

	public GoogleMapsPlotCoP(GoogleMap googleMap){
		super(googleMap);
	}

	// Plot Circle of Position (circle of equal altitude)
	public Circle plotCoP(double GHA, double Dec, double Ho, String label, int color)
	{
		// The centre is the geographic position, latitude Dec and longitude -GHA. The radius is the
		// zenith distance 90 - Ho, one nautical mile (1852 m) a minute of arc.
		Circle circle = googleMap.addCircle( (new CircleOptions())
				.center(new LatLng(Dec, -GHA))
				.radius((90 - Ho)*60*1852)
				.strokeColor(color));

		AddMarker(Dec, -GHA, 0, label,
				  "GHA = "+String.format("%.1f", GHA)+" º  "
						+ "Dec = "+String.format("%.1f", Dec)+" º  "
						+ "Ho = "+String.format("%.1f", Ho)+" º");

		return circle;
	}
}
