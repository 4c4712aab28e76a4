/*
 * Robolectric tests that launch the app through the package manager's launch intent and drive its
 * screens. They cover the start list, the list activity's adapter, empty view and focus handling,
 * and the settings' shader dialog. The dialog's rows depend on a shaderpack package that
 * ShaderPack.install registers in the test package manager. JUnit makes a new AppTest instance for
 * each test, so each test gets a freshly set-up settings field.
 */
package com.zalvevik.gba;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import com.zalvevik.gba.settings.SettingsActivity;
import com.zalvevik.shaderpack.ShaderPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * This also checks that the manifest's launcher entry resolves to MainActivity before the
     * activity is built from that intent.
     */
    private ActivityController<MainActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalvevik.gba");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    @Test
    public void startListsSettingsRowThatOpensSettings() {
        // setup() takes the activity through create to resumed and visible, so the list has laid
        // out its one row as a child view.
        MainActivity activity = launch().setup().get();
        ListView list = activity.getListView();
        assertEquals(1, list.getChildCount());
        assertEquals("Settings", ((TextView) list.getChildAt(0)).getText().toString());
        // The click goes through the list's item click listener to onListItemClick, and the
        // started intent is only recorded for the next line to read.
        shadowOf(list).performItemClick(0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newContentViewGetsAdapterAndFocus() {
        MainActivity activity = launch().setup().get();
        ListAdapter adapter = activity.getListView().getAdapter();
        // The replaced list must keep the earlier adapter, and it gains focus only after the main
        // looper runs its posted tasks.
        activity.setContentView(R.layout.list_content);
        ListView list = activity.getListView();
        assertSame(adapter, list.getAdapter());
        ShadowLooper.idleMainLooper();
        assertTrue(list.isFocused());
    }

    @Test
    public void emptyAdapterShowsEmptyViewAndDestroyRemovesFocusOffer() {
        // Only create() runs here, and the empty adapter alone must hide the list and show the
        // android.R.id.empty view.
        ActivityController<MainActivity> controller = launch().create();
        MainActivity activity = controller.get();
        activity.setListAdapter(new ArrayAdapter<String>(activity, 0));
        assertEquals(View.GONE, activity.getListView().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
        controller.destroy();
        // The main looper must have nothing queued after destroy, so a focus offer still pending
        // at that point must have been removed.
        assertTrue(shadowOf(getMainLooper()).isIdle());
    }

    /**
     * Because this is a field initializer, the settings activity is set up for every test,
     * including those for MainActivity.
     */
    private final SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);

    /**
     * Opens the dialog and compares its rows joined by single spaces; for example, rows None, crt
     * and lcd give "None crt lcd".
     */
    private AlertDialog openShaders(String rows) { // taps the "Shader" row
        shadowOf(settings.getListView()).performItemClick(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter adapter = dialog.getListView().getAdapter();
        String shown = "";
        for (int i = 0; i < adapter.getCount(); i++) {
            shown += adapter.getItem(i) + " ";
        }
        assertEquals(rows, shown.trim());
        return dialog;
    }

    @Test
    public void shaderDialogListsPackNamesOrValuesAndStoresPick() {
        // With one name for two values, the dialog falls back to the raw values "crt lcd"; once
        // the names match, they are shown instead.
        ShaderPack.install(settings, new String[] {"crt", "lcd"}, new String[] {"CRT"});
        openShaders("None crt lcd").dismiss();
        ShaderPack.install(settings, new String[] {"crt", "lcd"}, new String[] {"CRT", "LCD"});
        AlertDialog dialog = openShaders("None CRT LCD");
        // Once the pack offers shaders, the store link button is not shown.
        assertNotEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // Row 2 is LCD, because row 0 is None, yet the stored preference is its value "lcd"; the
        // looper is idled first so the posted work finishes before the read.
        shadowOf(dialog.getListView()).performItemClick(2);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("lcd", PreferenceManager.getDefaultSharedPreferences(settings).getString("shader", null));
    }

    @Test
    public void shaderDialogWithoutPackOrShadersLinksToStore() {
        // No shaderpack package is installed yet, so only None is listed and the neutral button
        // links to the store.
        Button link = openShaders("None").getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Get shaderpack", link.getText().toString());
        link.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.zalvevik.shaderpack", intent.getDataString());
        // A pack with an empty shaders array and no names array still shows only None and keeps
        // the store link visible.
        ShaderPack.install(settings, new String[0], null);
        assertEquals(View.VISIBLE, openShaders("None").getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    }
}
