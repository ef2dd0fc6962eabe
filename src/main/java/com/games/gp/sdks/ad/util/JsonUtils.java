/*
 * Reads an int or a string from a JSONObject, giving the default if the key is missing.
 */
package com.games.gp.sdks.ad.util;

import org.json.JSONObject;

public class JsonUtils {
    public static int GetInt(JSONObject json, String key, int defaultValue) {
        // The default is also used when the value can't be read as a number.
        return json.optInt(key, defaultValue);
    }

    public static String GetString(JSONObject json, String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }
}
