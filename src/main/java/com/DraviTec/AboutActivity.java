/*
 * Fills the About screen's text with the app's name and, on a second line, the version name
 * recorded at build time.
 */
package com.DraviTec;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends Activity
{
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        TextView aboutText = this.findViewById(R.id.aboutText);
        aboutText.setText(getString(R.string.app_name) + "\nVersion " + BuildConfig.VERSION_NAME);
    }
}
