/*
 * Unit tests of the plotting helpers on a map that only records what it is given: a line of
 * position, a circle of position, and the angle and dead-reckoning helpers.
 */
package ZendeLor.GoogleMaps;

import static org.junit.Assert.*;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;

public class GoogleMapsPlotTest {

	@Test
	public void lineOfPositionRunsFromTheAssumedPositionTowardZ() {
		GoogleMap map = new GoogleMap();
		// Assumed position 60 N 70 W, with a 15-mile intercept toward azimuth 90.
		new GoogleMapsPlotLoP(map).plotMarcqStHilaireLoP(60, -70, 0.25, 90, "LoP", Color.RED);

		// The grey intercept is drawn first and the line of position second.
		PolylineOptions intercept = map.polylines.get(0), lop = map.polylines.get(1);
		assertEquals(Color.GRAY, intercept.color);
		// 15 miles east at latitude 60 is half a degree of longitude.
		assertEquals(60, intercept.points.get(1).latitude, 1e-9);
		assertEquals(-69.5, intercept.points.get(1).longitude, 1e-9);
		assertEquals(Color.RED, lop.color);
		assertEquals(-69.5, lop.points.get(0).longitude, 1e-9);
		assertEquals(-69.5, lop.points.get(1).longitude, 1e-9);
		// The line of position runs north-south, 10 minutes of latitude each side of the
		// intercept's end.
		assertEquals(60 + 10 / 60.0, lop.points.get(0).latitude, 1e-9);
		assertEquals(60 - 10 / 60.0, lop.points.get(1).latitude, 1e-9);

		assertEquals("AP", map.markers.get(0).title);
		assertEquals("60º 00.0' N  70º 00.0' W", map.markers.get(0).snippet);
		assertEquals("LoP", map.markers.get(1).title);
		assertEquals("p = 15.00'  Z = 90.0 º", map.markers.get(1).snippet);
	}

	@Test
	public void circleOfPositionForGHAAbove180() {
		GoogleMap map = new GoogleMap();
		Circle c = new GoogleMapsPlotCoP(map).plotCoP(324.884627, -14.835478, 22.628028, "Sun", Color.YELLOW);
		assertEquals(-14.835478, c.center.latitude, 1e-9);
		// GHA 324.884627 puts the centre at longitude -324.884627, which wraps to 35.115373 east.
		assertEquals(35.115373, c.center.longitude, 1e-9);
		assertEquals((90 - 22.628028) * 60 * 1852, c.radius, 1e-6);
		assertEquals(Color.YELLOW, c.strokeColor);
		assertEquals("Sun", map.markers.get(0).title);
		assertEquals(35.115373, map.markers.get(0).position.longitude, 1e-9);
	}

	@Test
	public void anglesAndDeadReckoning() {
		assertEquals(330, GoogleMapsPlotLoP.ang_0_360(-30), 0);
		assertEquals(5, GoogleMapsPlotLoP.ang_0_360(725), 0);
		// 360 stays 360 rather than turning to 0.
		assertEquals(360, GoogleMapsPlotLoP.ang_0_360(360), 0);
		assertEquals(41, GoogleMapsPlotLoP.DRLatitude(40, 1, 0, 60), 1e-12);
		assertEquals(39, GoogleMapsPlotLoP.DRLatitude(40, 1, 180, 60), 1e-12);
		// At latitude 60 a degree of longitude is 30 miles, so a 30-mile run east moves 1 degree.
		assertEquals(11, GoogleMapsPlotLoP.DRLongitude(60, 10, 1, 90, 30), 1e-12);
		assertEquals(9, GoogleMapsPlotLoP.DRLongitude(60, 10, 1, 270, 30), 1e-12);
	}
}
