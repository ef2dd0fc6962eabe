/*
 * Loads an ad SDK's classes from <name>.dex in the app's files directory and gets its channel
 * object from the class's static getInstance. tryLoadDex takes that directory from AdSDKApi's
 * context, so AdSDKApi.init must run first.
 */
package com.games.gp.sdks;

import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.channel.BaseChannel;

import java.io.File;

import dalvik.system.DexClassLoader;

public class PushManager {

    /**
     * 通过classLoader加载className，返回其静态getInstance()
     */
    public static BaseChannel getInstace(ClassLoader classLoader, String className) throws Exception {
        // A missing class or getInstance method throws, and a result that isn't a BaseChannel
        // throws ClassCastException.
        return (BaseChannel) Class.forName(className, true, classLoader).getMethod("getInstance").invoke(null);
    }

    /**
     * sdk对应的dex文件：应用files目录下的 sdkName.dex
     */
    public static ClassLoader tryLoadDex(String sdkName) {
        File dex = new File(AdSDKApi.GetContext().getFilesDir(), sdkName + ".dex");
        return new DexClassLoader(dex.getPath(), null, null, PushManager.class.getClassLoader());
    }
}
