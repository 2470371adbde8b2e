/*
 * Draws a Marcq St Hilaire line of position on a Google map and supplies the degree-based
 * trigonometry it needs. plotMarcqStHilaireLoP steps from the assumed position along azimuth Z1 by
 * the intercept, using the flat dead-reckoning formulas DRLatitude and DRLongitude. It draws a
 * gray geodesic to that point, then a coloured segment through it at right angles, and marks both
 * ends.
 */
package ZendeLor.GoogleMaps;

import ZendeLor.outformat;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

public class GoogleMapsPlotLoP extends GoogleMapsPlot {

	public GoogleMapsPlotLoP(GoogleMap googleMap){
		super(googleMap);
	}

	// Plot Line of Position
	public void plotMarcqStHilaireLoP( double B1, double L1,
									   double p, double Z1,
									   String label,int color)
	{
		double l = 1, DRB, DRL;
		double milhas;

		// p is in degrees, so milhas is in minutes of arc, and DRLatitude divides by 60 again.
		// Example: B1 = 40, p = 0.5, Z1 = 0 gives milhas = 30, DRB = 40.5 and DRL = L1.
		milhas = p*60;
		
		DRB = DRLatitude(B1, l, Z1,milhas);
		DRL = DRLongitude(B1,L1,l,Z1,milhas);	
		
		googleMap.addPolyline( (new PolylineOptions())
				.add(	new LatLng(                     B1,L1),
						new LatLng(                    DRB,DRL))
						.width(5)
						.color(Color.GRAY)
						.geodesic(true));
		
		double gB[] = new double[2];		
		double gL[] = new double[2];		
		double DRgB, DRgL;
		
		//Compute Perpendicular to LoP (azimute -= 90)
		DRgB = DRLatitude(DRB, l, Z1 -90,10);
		DRgL = DRLongitude(DRB,DRL,l,Z1 -90,10);
		gB[0] = DRgB;
		gL[0] = DRgL;
		
		//Compute Perpendicular to LoP (azimute += 90)
		DRgB = DRLatitude(DRB, l, Z1 +90,10);
		DRgL = DRLongitude(DRB,DRL,l,Z1 +90,10);
		gB[1] = DRgB;
		gL[1] = DRgL;		
		
		PolylineOptions polylineOptions = new PolylineOptions()
			    .add(new LatLng( gB[0],gL[0]))
			    .add(new LatLng( gB[1],gL[1]))
			    .color(color);
		
		googleMap.addPolyline(polylineOptions);
		
		AddMarker(B1, L1, 210, "AP", outformat.D2Bstr(B1)+"  "+outformat.D2Lstr(L1));
		
		AddMarker(DRB, DRL, 60,label, 
				  "p = "+String.format("%.2f", milhas)+"'  "
						+ "Z = "+String.format("%.1f", Z1)+" º");
		
	}
	
	// Dead reckoning latitude after running the given miles on course s1
	public static double DRLatitude(double B1,double l,double s1,double milhas)
	{
		return(B1 + l * (milhas/60) * COS(s1));	
	}
	
	// Dead reckoning longitude from latitude B1 and longitude L1
	public static double DRLongitude(double B1,double L1,double l,double s1,double milhas)
	{
		// Divides by the cosine of the start latitude, so the longitude change grows toward the
		// poles and has no finite value at B1 = ±90.
		return(L1 + l * (milhas/60) * SIN(s1) / COS(B1));
		
	}	

	public static double SIN( double a) 
	{      
		return(Math.sin(a*Math.PI/180));
	}
	public static double COS( double a) 
	{      
		return(Math.cos(a*Math.PI/180));
	}

	public static double ASIN( double a) {        
		return Math.asin(a)*180/Math.PI; 
	}
	
	public static double ACOS( double a) {        
		return Math.acos(a)*180/Math.PI; 
	}

	/**
	 * Wraps into 0 to 360 by whole turns, and 360 itself is kept. Example: -30 gives 330, and 725
	 * gives 5.
	 */
	public static double ang_0_360(double a)
	{   
		if(a < 0)
		{
			while( a < 0)
				a = a + 360;           
		}
		else       
			if(a > 360)           
			{
				while( a > 360)
					a = a - 360;           
			}       
		return(a);
	}    

}
