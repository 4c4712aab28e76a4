/*
 * When run, this tells the activity's listView that the list itself is a focusable view, so the
 * view hierarchy can give the list focus.
 */
package com.zalvevik.gba.list;

/** Offers the focus to the activity's list after its content changes. */
public class ContentPostRunnable implements Runnable {
    private final BaseListActivity activity;

    public ContentPostRunnable(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.focusableViewAvailable(activity.listView);
    }
}
