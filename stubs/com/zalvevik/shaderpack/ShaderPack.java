/*
 * Stand-in for the separate shaderpack app, which can't be had here: installs the package com.zalvevik.shaderpack in
 * Robolectric's package manager, with resources that hold the string arrays "shaders" and "shader_names" given to it.
 */
package com.zalvevik.shaderpack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowPackageManager;

public final class ShaderPack {
    public static final String PACKAGE = "com.zalvevik.shaderpack";
    private static final List<String> ARRAY_NAMES = Arrays.asList("shaders", "shader_names");

    private ShaderPack() {
    }

    /**
     * Installs the package; a null array is left out of its resources. The id of an array is its place in ARRAY_NAMES plus one.
     */
    public static void install(Context context, CharSequence[] shaders, CharSequence[] shaderNames) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(info);

        final CharSequence[][] arrays = {shaders, shaderNames};
        Resources base = context.getResources();
        ShadowPackageManager.resources.put(PACKAGE, new Resources(base.getAssets(), base.getDisplayMetrics(),
                base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                int id = ARRAY_NAMES.indexOf(name) + 1;
                return id > 0 && "array".equals(type) && PACKAGE.equals(packageName) && arrays[id - 1] != null ? id : 0;
            }

            @Override
            public CharSequence[] getTextArray(int id) {
                if (id < 1 || id > arrays.length || arrays[id - 1] == null) {
                    throw new NotFoundException("Array resource ID #0x" + Integer.toHexString(id));
                }
                return arrays[id - 1];
            }
        });
    }
}
