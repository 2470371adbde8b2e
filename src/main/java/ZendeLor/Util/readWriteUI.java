package ZendeLor.Util;

import android.app.Activity;
import android.widget.EditText;

public class readWriteUI {

	private Activity activity;

	public readWriteUI(Activity activity){
		this.activity = activity;
	}

	// NaN when the field is empty or not a number.
	public double getDoubleUI(int id)
	{
		EditText et = activity.findViewById(id);
		try {
			return(Double.parseDouble(et.getText().toString()));
		} catch (NumberFormatException e) {
			return(Double.NaN);
		}
	}

	// Double.toString reads back unchanged through getDoubleUI.
	public void SetDoubleUI(int id, double value)
	{
		EditText et = activity.findViewById(id);
		et.setText(Double.toString(value));
	}
}
