/*
 * Builds the whole preference screen from the R.xml.settings resource after the base onCreate has
 * run; every row comes from that XML.
 */
package com.zalvevik.gba.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.zalvevik.gba.R;

/** Shows the app's settings. */
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
