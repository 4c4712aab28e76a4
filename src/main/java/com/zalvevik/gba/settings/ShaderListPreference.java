package com.zalvevik.gba.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.zalvevik.gba.R;

/**
 * The preference entries array is populated at runtime with the shaders found in the separate shaderpack package, if it is
 * installed.
 */
public class ShaderListPreference extends ListPreference {
    public ShaderListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Prepares the dialog builder by updating the preference entries and values, and installing a neutral button when no shaders
     * are available.
     */
    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // Reloaded each time the dialog opens, so installing or removing the shaderpack shows up
        // without recreating the preference.
        loadShaderEntries();
        // Also true when the shaderpack defines an empty shader array.
        if (getEntries().length == 1) {
            // It contains only the 'none' item. Add the neutral button.
            builder.setNeutralButton(R.string.get_shaderpack,new ShaderPackLinkListener(this));
        }
        super.onPrepareDialogBuilder(builder);
    }

    /**
     * Obtains the list of available shaders from the shaderpack package, and includes them as values/entries in the preference.
     */
    private void loadShaderEntries() {
        Context context = getContext();
        PackageManager packageManager = context.getPackageManager();

        CharSequence[] shaderValues = null;
        CharSequence[] shaderNames = null;

        try {
            // Load the resources within the separate package that contains the shaders.
            Resources resources = packageManager.getResourcesForApplication("com.zalvevik.shaderpack");

            // Obtain the array that defines the shader values.
            int shadersId = resources.getIdentifier("shaders", "array", "com.zalvevik.shaderpack");
            // getIdentifier returns 0 when the array is absent; shaderValues then stays null.
            if (shadersId != 0) {
                shaderValues = resources.getTextArray(shadersId);
            }

            // Obtain the array that defines the shader names.
            int shaderNamesId = resources.getIdentifier("shader_names", "array", "com.zalvevik.shaderpack");
            if (shaderNamesId != 0) {
                shaderNames = resources.getTextArray(shaderNamesId);
            }
        } catch (PackageManager.NameNotFoundException nnfe) {
            // Package not found. That's OK as the shaders are optional.
        }

        int count;
        CharSequence[] values;
        CharSequence[] entries;
        // Without values, any shader names that were found are ignored.
        if (shaderValues == null) {
            // Either the shaders are not present or there was an error looking them up. Offer only the 'none' option.
            count = 1;
            values = new CharSequence[count];
            values[0] = "none";

            entries = new CharSequence[count];
            entries[0] = context.getText(R.string.shader_option_none);
        } else {
            // Use the shader name array as the entries, if it's available. Otherwise reuse the shader array for the entries.
            if (shaderNames == null || shaderNames.length != shaderValues.length) {
                shaderNames = shaderValues;
            }

            // Create a new array for the values that includes the 'none' value, in addition to the shader values, and populate it.
            count = shaderValues.length + 1;
            values = new CharSequence[count];
            values[0] = "none";
            System.arraycopy(shaderValues, 0, values, 1, shaderValues.length);

            // Create a new array for the entries that includes the 'none' value, in addition to the shader names, and populate it.
            entries = new CharSequence[count];
            entries[0] = context.getText(R.string.shader_option_none);
            System.arraycopy(shaderNames, 0, entries, 1, shaderNames.length);
        }

        // Update the preference values and entries.
        setEntryValues(values);
        setEntries(entries);
    }
}
