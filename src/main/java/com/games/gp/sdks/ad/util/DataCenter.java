/*
 * Remembers one ad unit id per position key and checks a key against a unit id.
 */
package com.games.gp.sdks.ad.util;

import java.util.HashMap;

public class DataCenter {
    // 广告位key -> 广告单元id
    private static final HashMap<String, String> sPosConfig = new HashMap<String, String>();

    /**
     * save为true时记录key对应的广告单元id；返回key是否对应该id
     */
    public static boolean checkAdConfigForPos(String key, String unitId, boolean save) {
        if (save) {
            sPosConfig.put(key, unitId);
        }
        // An unsaved key gives null, so the check is false; a null unitId throws.
        return unitId.equals(sPosConfig.get(key));
    }
}
