/*
 * Form for two celestial sights: each body's GHA and declination and the observed altitude Ho,
 * entered as degree and minute fields, with a N/S toggle for each declination. The values live in
 * static fields of VectorSolutionData, so setData fills the form from them at creation and getData
 * writes the form back. OK runs VectorSolutionData.Calculate and sets plotFlag so the map screen
 * draws the result. The running-fix dialog corrects the first altitude for the observer's motion
 * and puts it into the first Ho fields.
 */
package com.DraviTec;

import ZendeLor.Navigation.CelNav;
import ZendeLor.Util.readWriteUI;
import ZendeLor.outformat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

public class CoPsActivity  extends Activity{
	 
		final Context context = this;
	 
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.cops_layout);
	        setData();
	    }

		private void getData(){
			
			readWriteUI rw = new readWriteUI(this);
			// Degrees plus minutes over 60, so fields of 23 and 30 give 23.5.
			VectorSolutionData.GHA1 = rw.getDoubleUI(R.id.GHAD1) + rw.getDoubleUI(R.id.GHAM1)/60.0;
			VectorSolutionData.Dec1 = rw.getDoubleUI(R.id.DECD1) + rw.getDoubleUI(R.id.DECM1)/60.0;
			
			ToggleButton tb = findViewById(R.id.ToggleButtonNS_DEC1);
			
			// Checked means north and keeps the sign, while unchecked negates it, so 23.5 becomes
			// -23.5. Ho has no toggle and is always taken as entered.
			if(tb.isChecked())
				 VectorSolutionData.Dec1 = VectorSolutionData.Dec1 *(+1.0);
			else
				 VectorSolutionData.Dec1 = VectorSolutionData.Dec1 *(-1.0);
			
			VectorSolutionData.Ho1  = rw.getDoubleUI(R.id.HoD1) +rw.getDoubleUI(R.id.HoM1)/60.0; 

			VectorSolutionData.GHA2 = rw.getDoubleUI(R.id.GHAD2) + rw.getDoubleUI(R.id.GHAM2)/60.0;
			VectorSolutionData.Dec2 = rw.getDoubleUI(R.id.DECD2) + rw.getDoubleUI(R.id.DECM2)/60.0;
			
			ToggleButton tbb = findViewById(R.id.ToggleButtonNS_DEC2);
			
			if(tbb.isChecked())
				 VectorSolutionData.Dec2 = VectorSolutionData.Dec2 *(+1.0);
			else
				 VectorSolutionData.Dec2 = VectorSolutionData.Dec2 *(-1.0);
						
			VectorSolutionData.Ho2  = rw.getDoubleUI(R.id.HoD2) +rw.getDoubleUI(R.id.HoM2)/60.0;		
		}

		private void setData(){
			
			readWriteUI rw = new readWriteUI(this);
			
			rw.SetDoubleUI(R.id.GHAD1, outformat.getDegrees(VectorSolutionData.GHA1));
			rw.SetDoubleUI(R.id.GHAM1, outformat.getMinutes(VectorSolutionData.GHA1));
			
			rw.SetDoubleUI(R.id.DECD1, outformat.getDegrees(VectorSolutionData.Dec1));
			rw.SetDoubleUI(R.id.DECM1, outformat.getMinutes(VectorSolutionData.Dec1));			
			
			ToggleButton tb = findViewById(R.id.ToggleButtonNS_DEC1);
			
			// The signum of zero is 0, so a zero declination shows as north.
			if(Math.signum(VectorSolutionData.Dec1) >= 0)
				tb.setChecked(true);
			else
				tb.setChecked(false);
			
			rw.SetDoubleUI(R.id.HoD1, outformat.getDegrees(VectorSolutionData.Ho1));
			rw.SetDoubleUI(R.id.HoM1, outformat.getMinutes(VectorSolutionData.Ho1));		
			
			rw.SetDoubleUI(R.id.GHAD2, outformat.getDegrees(VectorSolutionData.GHA2));
			rw.SetDoubleUI(R.id.GHAM2, outformat.getMinutes(VectorSolutionData.GHA2));
			
			rw.SetDoubleUI(R.id.DECD2, outformat.getDegrees(VectorSolutionData.Dec2));
			rw.SetDoubleUI(R.id.DECM2, outformat.getMinutes(VectorSolutionData.Dec2));	
			
			ToggleButton tbb = findViewById(R.id.ToggleButtonNS_DEC2);
			
			if(Math.signum(VectorSolutionData.Dec2) >= 0)
				tbb.setChecked(true);
			else
				tbb.setChecked(false);			
			
			rw.SetDoubleUI(R.id.HoD2, outformat.getDegrees(VectorSolutionData.Ho2));
			rw.SetDoubleUI(R.id.HoM2, outformat.getMinutes(VectorSolutionData.Ho2));
		}
		
		/**
		 * Only the form fields change here. VectorSolutionData.Ho1 keeps its old value until
		 * getData reads these fields back, as OnOKCoPs does.
		 */
		private void setHo12(){
			
			readWriteUI rw = new readWriteUI(this);
			
			rw.SetDoubleUI(R.id.HoD1, outformat.getDegrees(VectorSolutionData.Ho12));  
			rw.SetDoubleUI(R.id.HoM1, outformat.getMinutes(VectorSolutionData.Ho12));		
		}		
		
	    public void OnOKCoPs(View view) {
	    	
	    	getData();
	    	// getData must come first so that Calculate works on what is on screen, not on the
	    	// values loaded at creation.
	    	VectorSolutionData.Calculate();
	    	VectorSolutionData.plotFlag = true;
  	  
			this.finish();   	  	    	
	    }
	    
	    public void OnRunningFix(View view) {
	    	
	    	// Reading the form first makes Ho1 in the dialog the altitude currently typed, not the
	    	// stored one. The values read here stay in VectorSolutionData even if the dialog is
	    	// then cancelled.
	    	getData();
	    	AlertDialog dialog = GetRunningFixValues();
	    	
	    	dialog.show();    	    	    	  	    
	    }
	    
		
		public AlertDialog GetRunningFixValues()
		{
			//Get the View from running_fix.xml
			final View view = LayoutInflater.from(context).inflate(R.layout.running_fix, null);
			final EditText Z_UI     = view.findViewById(R.id.Z);
			final EditText C_UI     = view.findViewById(R.id.COG);
			final EditText S_UI     = view.findViewById(R.id.SOG);
			final EditText t1t2_UI  = view.findViewById(R.id.t2t1);

			
			//Create an AlertDialog Builder
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// Cancelling from outside is turned off below, so only OK or Cancel closes the dialog.
			builder.setView(view);
			builder.setTitle(R.string.runningfix);
			
			//Add the buttons
			builder.setCancelable(false)
			       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			           // The fields are parsed in order, so if a later one fails, the earlier
			           // ones, such as Z, are already stored in VectorSolutionData.
			           public void onClick(DialogInterface dialog, int id) {
	                         	
                     	// An empty or non-numeric field leaves Ho1 as it is.
                     	try {
                     	VectorSolutionData.Z = Double.parseDouble(Z_UI.getText().toString()); 
                     	VectorSolutionData.C = Double.parseDouble(C_UI.getText().toString()); 
                     	VectorSolutionData.S = Double.parseDouble(S_UI.getText().toString());
                     	VectorSolutionData.t2_t1  = Double.parseDouble(t1t2_UI.getText().toString()); 
                     	} catch (NumberFormatException e) {
                     		Toast.makeText(context, "Running Fix: enter a number in each field", Toast.LENGTH_SHORT).show();
                     		return;
                     	}
                     	
                     	// 0.0 is passed as the altitude, so the returned value is used as the
                     	// change and added to Ho1. The sum goes to Ho12 and then to the screen.
                     	double ObservedAltitude = 0.0;
                     	
                     	double deltaH = CelNav.AdjustObservedAltitudeForMotionOfObserver(ObservedAltitude,VectorSolutionData.Z,VectorSolutionData.C,
                     																	     VectorSolutionData.S,VectorSolutionData.t2_t1);   
     
                     	VectorSolutionData.Ho12 = VectorSolutionData.Ho1+deltaH;
                     	
                     	setHo12();
			           }
			       })
			       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			
			//Create the AlertDialog
			AlertDialog dialog = builder.create();
			
			return dialog;
		}	    

}
