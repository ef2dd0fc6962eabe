/*
 * Keeps the game's Activity and ad listener in static fields set by init. Both getters return null
 * until init runs, and a later init replaces both.
 */
package com.games.gp.sdks.ad;

import android.app.Activity;
import android.content.Context;

public class AdSDKApi {
    public static String price = "1";// 视频价格
    private static Activity sActivity;
    private static AdListener sListener;

    /**
     * 游戏传入Activity与广告事件监听
     */
    public static void init(Activity activity, AdListener listener) {
        sActivity = activity;
        sListener = listener;
    }

    public static Context GetContext() {
        return sActivity;
    }

    public static AdListener GetListener() {
        return sListener;
    }
}
