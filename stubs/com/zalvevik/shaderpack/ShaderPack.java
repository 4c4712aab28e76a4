// Stand-in for the separate shaderpack app: installs com.zalvevik.shaderpack in Robolectric's package manager, with
// resources holding the "shaders" and "shader_names" arrays given to it (a null one is missing).
package com.zalvevik.shaderpack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.robolectric.shadows.ShadowPackageManager;

public final class ShaderPack {
    public static void install(Context context, CharSequence[] shaders, CharSequence[] shaderNames) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.zalvevik.shaderpack";
        shadowOf(context.getPackageManager()).installPackage(info);
        CharSequence[][] arrays = {shaders, shaderNames};
        ShadowPackageManager.resources.put(info.packageName, new Resources(new AssetManager(), null, null) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                int id = name.equals("shaders") ? 1 : name.equals("shader_names") ? 2 : 0;
                return id > 0 && arrays[id - 1] != null && type.equals("array") && packageName.equals(info.packageName) ? id : 0;
            }

            @Override
            public CharSequence[] getTextArray(int id) {
                // An id other than 1 or 2 fails here with an array index exception, unlike
                // Android's Resources, which throws NotFoundException.
                return arrays[id - 1];
            }
        });
    }
}
