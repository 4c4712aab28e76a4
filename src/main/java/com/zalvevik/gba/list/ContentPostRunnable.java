package com.zalvevik.gba.list;

/** Offers the focus to the activity's list once its content has been laid out. */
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
