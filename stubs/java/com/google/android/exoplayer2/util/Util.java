/* Stand-in for ExoPlayer 2's utilities (see ExoPlaybackException). */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds a user agent as name/version, without the Android release and ExoPlayer library version
 * that ExoPlayer's own Util appends.
 */
public final class Util {
    private Util() {
    }

    /** "applicationName/versionName" of the given context's package. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName;
    }
}
