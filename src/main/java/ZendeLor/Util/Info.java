/*
 * Pops up a titled message in a dialog that its OK button simply closes.
 */
package ZendeLor.Util;

import android.app.AlertDialog;
import android.content.Context;

public class Info {

	public static void MessageWindow(Context context, String title, String message)
	{
		new AlertDialog.Builder(context)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton("OK", null)
			.show();
	}
}
