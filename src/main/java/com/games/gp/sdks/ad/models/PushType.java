/*
 * Ad types, ordered to match config codes 1 to 6, each with a lowercase name.
 */
package com.games.gp.sdks.ad.models;

/**
 * 广告类型，配置中的ad_type依次为1到6
 */
public enum PushType {
    Video("video"),
    AD("ad"),
    OpenAD("openad"),
    NativeAD("nativead"),
    Banner("banner"),
    PopBanner("popbanner"),
    ;
    public final String name;

    PushType(String name) {
        this.name = name;
    }

    /**
     * 1到6以外的值为null
     */
    public static PushType Parse(int type) {
        // Code n gives values()[n-1]: 2 gives AD, while 0 or 7 give null. Reordering the constants
        // remaps every code.
        return type >= 1 && type <= values().length ? values()[type - 1] : null;
    }
}
