/*
 * A dialog button listener that opens the shaderpack package's market details page, started from
 * the context of the preference it was built with.
 */
package com.zalvevik.gba.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/** Opens the store page of the shaderpack package. */
public class ShaderPackLinkListener implements DialogInterface.OnClickListener {
    private final Preference preference;

    public ShaderPackLinkListener(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // AppTest expects this exact URI string on the started ACTION_VIEW intent.
        Uri uri = Uri.parse("market://details?id=com.zalvevik.shaderpack");
        preference.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
