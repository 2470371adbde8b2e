/*
 * Shows the solution text prepared in VectorSolutionData. The text is set in onResume, so
 * returning to this screen shows the latest calculation.
 */
package com.DraviTec;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SolutionActivity extends Activity
{ 	 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solution);        
    }

    @Override
    protected void onResume(){
    	
    	super.onResume();
    	
    	TextView solText = this.findViewById(R.id.solutionText);
		solText.setText(VectorSolutionData.solutionText);	
    	
    }
}
