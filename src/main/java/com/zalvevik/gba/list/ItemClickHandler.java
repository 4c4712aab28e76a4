/*
 * Forwards each item click unchanged to the activity's onListItemClick, so a subclass such as
 * MainActivity handles its rows by overriding that one method.
 */
package com.zalvevik.gba.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/** Hands the list item clicks to the activity's onListItemClick. */
public class ItemClickHandler implements AdapterView.OnItemClickListener {
    private final BaseListActivity activity;

    public ItemClickHandler(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires that this listener is attached only to a ListView.
        activity.onListItemClick((ListView) parent, view, position, id);
    }
}
