/*
 * Tells whether the context's current configuration is portrait; landscape or undefined gives
 * false.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.content.Context;
import android.content.res.Configuration;

public class Tools {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
