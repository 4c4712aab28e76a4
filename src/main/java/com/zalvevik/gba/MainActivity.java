/*
 * Start screen whose list holds a single row, the settings label, and any click on a row starts
 * SettingsActivity.
 */
package com.zalvevik.gba;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalvevik.gba.list.BaseListActivity;
import com.zalvevik.gba.settings.SettingsActivity;

/** The start screen, leading to the settings. */
public class MainActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1,
                new CharSequence[] {getText(R.string.settings)}));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The position and id are ignored, because the adapter set in onCreate has only one row.
        startActivity(new Intent(this, SettingsActivity.class));
    }
}
