/*
 * Main map screen. It asks for location permission on newer Android levels, obtains the map
 * asynchronously and, in onMapReady, configures the UI, caps the zoom at 7 and creates the circle
 * plotter. Circles of equal altitude and their intersections are drawn from the static fields of
 * VectorSolutionData, but only while plotFlag is set; CoPsActivity sets that flag, and onResume
 * redraws on return. The options menu switches map type, resets data, loads examples, shows help
 * and opens the form, solution and about screens.
 */
package com.DraviTec;

import ZendeLor.GoogleMaps.GoogleMapsPlotCoP;
import ZendeLor.Util.Info;
import ZendeLor.outformat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback,
																GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener
{
	/**
	 * Null until onMapReady runs; onResume checks it so nothing is plotted before the map exists.
	 */
	private GoogleMap googleMap;
	
	GoogleMapsPlotCoP plot;
		
	/**
	 * c1 being non-null marks that circles were drawn before, which makes plotCoPs clear the map
	 * first.
	 */
	Circle c1 = null;
	Circle c2 = null;

	final Context context = this;
	
	/**
	 * These mirror the map-type menu items. Exactly one is true after each menu choice, and
	 * onPrepareOptionsMenu copies them onto the menu.
	 */
	boolean isMenu_normal_mapChecked    = true;
	boolean isMenu_satellite_mapChecked = false; 
    boolean isMenu_terrain_mapChecked   = false;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maps);
		
		// Runtime permission requests exist from API 23 on, which is what > 22 selects.
		if(Build.VERSION.SDK_INT > 22)
		{
		if(!checkIfAlreadyhavePermission())
			requestForSpecificPermission();
		}
		
		SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
		
        // The map arrives later through onMapReady; nothing in this method touches googleMap.
        fragment.getMapAsync(this);		 
	}
	
    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;	
        
		// Any exception is only printed. Without location permission initializeMap leaves the
		// location layer off, so the listeners and the plot are still set up.
		try {
			initializeMap();
			
			googleMap.setOnMapClickListener(this);
			googleMap.setOnMapLongClickListener(this);

	        googleMap.setOnCameraMoveStartedListener(
	                new GoogleMap.OnCameraMoveStartedListener() {
	                    @Override
	                    public void onCameraMoveStarted(int reason) {}
	            });
	        
	        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
				@Override
				public void onCameraIdle() {
					
					// A zoom of -1 is treated as no valid camera yet and is left alone.
					if(googleMap.getCameraPosition().zoom  == -1)
						return;
					
					final float LimitZoom = 7.0f;
					
					// Keep the zoom level from exceeding the limit
					if(  googleMap.getCameraPosition().zoom > LimitZoom)
					{
						
		                CameraPosition cameraPosition = new CameraPosition.Builder()
		                .target(new LatLng(googleMap.getCameraPosition().target.latitude, 
		        					 	   googleMap.getCameraPosition().target.longitude))
	                    .zoom(LimitZoom)		                    
		                .build();

		                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));	

					}
				}});	        
	        
			
	        // plot must exist before plotCoPs and before any long click, which also draws through
	        // it.
	        plot = new GoogleMapsPlotCoP(googleMap);
	        plotCoPs();
	        
		} catch (Exception e) {
		
			e.printStackTrace();
		}      
    }	
	
	private void initializeMap() {
				
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		
		// SecurityException while location permission is not granted, e.g. on first launch.
		try {
			googleMap.setMyLocationEnabled(true);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		googleMap.getUiSettings().setMyLocationButtonEnabled(true);
		googleMap.getUiSettings().setCompassEnabled(true);
		googleMap.getUiSettings().setRotateGesturesEnabled(true);
		googleMap.getUiSettings().setZoomControlsEnabled(true);	
		googleMap.getUiSettings().setZoomGesturesEnabled(true);	
	}	
	
	private void plotCoPs()
	{
		// The map is cleared only when circles were drawn before. The clear comes before the
		// plotFlag test, so with the flag off the map is emptied and left empty, including
		// anything an example drew.
		if(c1 != null)
			googleMap.clear();
		
		if(!VectorSolutionData.plotFlag)
			return;
		
		// Each circle comes from its body's GHA, declination and Ho, and the returned circles are
		// kept in c1 and c2.
		c1 = plot.plotCoP( VectorSolutionData.GHA1,VectorSolutionData.Dec1,VectorSolutionData.Ho1 ,
						   "CoP 1", Color.GREEN);
		
		c2 = plot.plotCoP( VectorSolutionData.GHA2,VectorSolutionData.Dec2,VectorSolutionData.Ho2 ,
				           "CoP 2", Color.BLUE);
		
		// NaN in an intersection's latitude or longitude means it has no position, so its marker
		// is skipped.
		if( !Double.isNaN(VectorSolutionData.B1) && !Double.isNaN(VectorSolutionData.L1))
			plot.AddMarker(VectorSolutionData.B1 , VectorSolutionData.L1 , 300, "I1");
		
		if( !Double.isNaN(VectorSolutionData.B2) && !Double.isNaN(VectorSolutionData.L2))
			plot.AddMarker(VectorSolutionData.B2 , VectorSolutionData.L2 , 300, "I2");
	}

	private void plotCoPs_CD1996_Example()
	{
		// Four bodies with fixed values, each in its own colour; the camera is left where it is.
		plot.plotCoP(52.190772,-5.418728,38.327021, "Moon", Color.GREEN);
		plot.plotCoP(21.431584,74.166673,47.663396, "Kochab", Color.BLUE);
		plot.plotCoP(294.316103,45.266999,28.381501, "Deneb", Color.BLACK);
		plot.plotCoP(324.884627,-14.835478,22.628028, "Sun", Color.YELLOW);
	}

	private void plotCoPs_type_Example()
	{
		plot.plotCoP(155.00,40.00,70.00, "CoP1", Color.RED);
		plot.plotCoP(155.00,40.00,40.00, "CoP2", Color.GREEN);
		plot.plotCoP(155.00,40.00,20.00, "CoP3", Color.BLUE);
		
		// Centres the view on latitude 40 and longitude -155, taken from the declination and the
		// negated GHA.
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(40.0,-155)));
	}
	
	private void plotCoPs_sameGP_Example()
	{
		// Nine circles with the same GHA and declination and Ho from 10 to 90 in steps of 10; only
		// the first is blue.
		plot.plotCoP(12.972602,11.937960,10.00, "CoP1", Color.BLUE);
		
		plot.plotCoP(12.972602,11.937960,20.00, "CoP2", Color.RED);
		plot.plotCoP(12.972602,11.937960,30.00, "CoP3", Color.RED);
		plot.plotCoP(12.972602,11.937960,40.00, "CoP4", Color.RED);
		plot.plotCoP(12.972602,11.937960,50.00, "CoP5", Color.RED);
		plot.plotCoP(12.972602,11.937960,60.00, "CoP6", Color.RED);
		plot.plotCoP(12.972602,11.937960,70.00, "CoP7", Color.RED);
		plot.plotCoP(12.972602,11.937960,80.00, "CoP8", Color.RED);
		plot.plotCoP(12.972602,11.937960,90.00, "CoP9", Color.RED);
		
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(11.937960,-12.972602)));
	}	
	
	@Override
	public void onResume(){
		
		super.onResume();
		
		if(googleMap != null){
			
			// This also runs on return from the CoPs form, so a newly calculated solution is drawn
			// and the view moves to the first intersection B1, L1.
			plotCoPs();
			googleMap.moveCamera(CameraUpdateFactory.newLatLng(new 
					LatLng(VectorSolutionData.B1, VectorSolutionData.L1)));
		}
	
	}
	
    @Override
    public void onMapClick(LatLng point) {}
    
    @Override
    public void onMapLongClick(LatLng point) {
    	
      	// A long press drops a marker labelled Point, with text showing the pressed point's
      	// latitude and longitude.
      	String Lat_Long =  outformat.D2Bstr(point.latitude)+
      					   "   "+
      					   outformat.D2Lstr(point.longitude);
      	
		plot.AddMarker(point.latitude, point.longitude, 30,"Point",Lat_Long);      	
    }	
   
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

	    super.onPrepareOptionsMenu(menu);

	    // Runs each time the menu is shown, so the check marks follow the flags set in
	    // onOptionsItemSelected.
	    menu.findItem(R.id.menu_normal_map).setChecked(isMenu_normal_mapChecked);
	    menu.findItem(R.id.menu_satellite_map).setChecked(isMenu_satellite_mapChecked);
	    menu.findItem(R.id.menu_terrain_map).setChecked(isMenu_terrain_mapChecked);

	    return true;
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case R.id.menu_normal_map:
					// Each of the three map-type cases sets the map type and then leaves exactly
					// one flag true.
					googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					
					isMenu_normal_mapChecked    = true;
					isMenu_satellite_mapChecked = false; 
					isMenu_terrain_mapChecked   = false;				
					return true;
					
			case R.id.menu_satellite_map:
				googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				
				isMenu_normal_mapChecked    = false;
				isMenu_satellite_mapChecked = true; 
				isMenu_terrain_mapChecked   = false;				
				return true;
				
			case R.id.menu_terrain_map:
				googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
				
				isMenu_normal_mapChecked    = false;
				isMenu_satellite_mapChecked = false; 
				isMenu_terrain_mapChecked   = true;				
				return true;				

			case R.id.menu_new:
				// This case and the example cases below reset VectorSolutionData and turn plotFlag
				// off before clearing the map, so a later plotCoPs does not redraw the old
				// solution.
				VectorSolutionData.NewVectorSolutionData();
				VectorSolutionData.plotFlag = false;
				
				googleMap.clear();
				
				Toast.makeText(this, "\n\nNew\n\n", Toast.LENGTH_SHORT).show();	
				return true;				
			 
			case R.id.menu_example_CoPs_plotting:
				VectorSolutionData.NewVectorSolutionData();
				VectorSolutionData.plotFlag = false;
				
				googleMap.clear();
				plotCoPs_CD1996_Example();
				
				Toast.makeText(this, "\n\nExample loaded\n" +
									 "Plotting method demonstration\n\n",
									 Toast.LENGTH_SHORT).show();				
				return true;
				
			case R.id.menu_example_CoPs_sameGP_plotting:
				VectorSolutionData.NewVectorSolutionData();
				VectorSolutionData.plotFlag = false;
					
				googleMap.clear();
				plotCoPs_sameGP_Example();	
					
				Toast.makeText(this, "\n\nExample loaded\n" +
									 "Plotting method demonstration\n\n",
									 Toast.LENGTH_SHORT).show();				
				return true;
				
			case R.id.menu_example_CoPs_type_plotting:
				VectorSolutionData.NewVectorSolutionData();
				VectorSolutionData.plotFlag = false;
					
				googleMap.clear();
				plotCoPs_type_Example();
					
				Toast.makeText(this, "\n\nExample loaded\n" +
									 "Plotting method demonstration\n\n",
									 Toast.LENGTH_SHORT).show();				
				return true;
							
			case R.id.menu_example1:
				VectorSolutionData.NewVectorSolutionData();
				VectorSolutionData.plotFlag = false;
					
				googleMap.clear();
				// Example1 to Example3 and the high-altitude case only load data into
				// VectorSolutionData; nothing is drawn here.
				VectorSolutionData.Example1();	
					
				Toast.makeText(this, "\n\nExample loaded: [COPS]\n\n", Toast.LENGTH_SHORT).show();				
				return true;
	
			case R.id.menu_example2:
				VectorSolutionData.NewVectorSolutionData();
				VectorSolutionData.plotFlag = false;
					
				googleMap.clear();
				VectorSolutionData.Example2();	
					
				Toast.makeText(this, "\n\nExample loaded: [COPS]\n\n", Toast.LENGTH_SHORT).show();				
				return true;	
	
			case R.id.menu_example3:
				VectorSolutionData.NewVectorSolutionData();
				VectorSolutionData.plotFlag = false;
					
				googleMap.clear();
				VectorSolutionData.Example3();	
					
				Toast.makeText(this, "\n\nExample loaded: [COPS]\n\n", Toast.LENGTH_SHORT).show();				
				return true;	
				
			case R.id.menu_example_high_altitudes:
				VectorSolutionData.NewVectorSolutionData();
				VectorSolutionData.plotFlag = false;
					
				googleMap.clear();
				VectorSolutionData.Example_high_altitudes();	
					
				Toast.makeText(this, "\n\nExample loaded: [COPS]\n\n", Toast.LENGTH_SHORT).show();				
				return true;											
				
			case R.id.menu_CoPs:
				// The form writes to VectorSolutionData, and the result is drawn by onResume when
				// this activity comes back.
				Intent intent2 = new Intent(this, CoPsActivity.class);	
				startActivity(intent2);        	
				return true; 					
				
			case R.id.menu_solution:
				Intent intent = new Intent(this, SolutionActivity.class);	
				startActivity(intent);        	
				return true;    	
				
			case R.id.menu_help:
				{
					// The help text is built line by line and shown with Info.MessageWindow.
					String msg = "";
				
					msg += "1 - In [CoPs] enter the GHA and Dec from the nautical almanac, and Ho for the two sights.\n";
					msg += "  - For a Running Fix enter the needed values.\n";

					msg += "\n";
					
					msg += "2 - Then the app calculates the solution, and the circles of equal altitude are plotted on the map.\n";
						
					msg += "\n";
					
					msg += "3 - The calculations and results are in [Solution].\n";
			    	msg += "  - Fix = Solution in position (intersection) near to DR.\n";
						
					Info.MessageWindow(this, "Help", msg);	
				}
				return true;							
								
			case R.id.menu_about:
				Intent intentAbout = new Intent(this, AboutActivity.class);	
				startActivity(intentAbout);        	
				return true;    		
	
			default:
				return super.onOptionsItemSelected(item);
		}
	}	  
    
    private boolean checkIfAlreadyhavePermission() 
    {
        // Only fine location is checked here, while the request also asks for coarse location.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
	        else
	            return false;
    }   
    
    private void requestForSpecificPermission() 
    {
        // 101 is the request code that onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION}, 101);
    }     

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
	    switch (requestCode)
	    {
	    case 101:
	            //permission granted or not?

	            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
	            {
	            Toast.makeText(this, "Permission denied to GPS", Toast.LENGTH_SHORT).show();

	            }
	            return;

	    // Other request codes go to the base class.
	    default:
	            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    }

	}    
}
