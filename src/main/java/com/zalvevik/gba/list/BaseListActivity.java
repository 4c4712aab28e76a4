/*
 * Base activity whose list view is found each time its content changes: onContentChanged looks up
 * the list and optional empty view, attaches the click listener, reapplies any earlier adapter and
 * posts a runnable that onDestroy cancels. setListAdapter and getListView first call
 * ensureContent, which inflates a default list layout if no list is set yet.
 */
package com.zalvevik.gba.list;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalvevik.gba.R;

/**
 * Base class for activities with lists.
 */
public abstract class BaseListActivity extends FragmentActivity {
    private Handler handler = new Handler();
    protected ListView listView;
    protected ListAdapter adapter;

    /**
     * Watches for when the list items are clicked.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(this);

    private boolean contentLoaded = false;
    private Runnable contentRunnable = new ContentPostRunnable(this);

    @Override
    protected void onDestroy() {
        // Drops the runnable posted in onContentChanged so it cannot run after the activity is
        // destroyed.
        handler.removeCallbacks(contentRunnable);
        super.onDestroy();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View emptyView = findViewById(android.R.id.empty);
        listView = findViewById(android.R.id.list);
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }
        listView.setOnItemClickListener(itemClickListener);
        // False only on the first content change; later layouts get the previously set adapter.
        if (contentLoaded) {
            setListAdapter(adapter);
        }
        handler.post(contentRunnable);
        contentLoaded = true;
    }

    protected void onListItemClick(ListView list, View view, int position, long id) {
    }

    public void setListAdapter(ListAdapter listAdapter) {
        synchronized (this) {
            ensureContent();
            adapter = listAdapter;
            listView.setAdapter(listAdapter);
        }
    }

    public ListView getListView() {
        ensureContent();
        return listView;
    }

    /**
     * setContentView calls onContentChanged, which assigns listView, so callers can use it right
     * after this returns.
     */
    private void ensureContent() {
        if (listView == null) {
            setContentView(R.layout.list_content);
        }
    }
}
