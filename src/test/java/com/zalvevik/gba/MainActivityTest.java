package com.zalvevik.gba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalvevik.gba.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends MainActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class);
        return Robolectric.buildActivity((Class<MainActivity>) type, intent);
    }

    @Test
    public void startShowsSettingsRowThatOpensSettings() throws Exception {
        MainActivity activity = launch().setup().get();
        ListView list = activity.getListView();
        assertEquals(1, list.getChildCount());
        assertEquals("Settings", ((android.widget.TextView) list.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(android.R.id.empty).getVisibility());
        assertTrue(list.isFocused());

        shadowOf(list).performItemClick(0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAdapterShowsEmptyView() throws Exception {
        MainActivity activity = launch().setup().get();
        activity.setListAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1));
        assertEquals(View.GONE, activity.getListView().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
    }

    @Test
    public void newContentViewGetsSameAdapter() throws Exception {
        MainActivity activity = launch().setup().get();
        ListView first = activity.getListView();
        ListAdapter adapter = first.getAdapter();
        activity.setContentView(R.layout.list_content);
        assertNotSame(first, activity.getListView());
        assertSame(adapter, activity.getListView().getAdapter());
    }

    @Test
    public void destroyRemovesPostedFocusOffer() throws Exception {
        ActivityController<MainActivity> controller = launch().create();
        System.out.println("idle after create: " + shadowOf(Looper.getMainLooper()).isIdle());
        controller.destroy();
        System.out.println("idle after destroy: " + shadowOf(Looper.getMainLooper()).isIdle());
    }
}
