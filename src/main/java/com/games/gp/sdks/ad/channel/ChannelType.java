/*
 * Maps each supported ad SDK key to the fully qualified class name of its manager and lazily
 * resolves that name to a shared BaseChannel. ParesType turns a config string into a constant and,
 * through Manager, turns any key whose class cannot be resolved into Null. Resolved managers sit
 * in one static map keyed by class name, shared by all constants. Failures fall back to
 * DefaultChannel and are not cached, so they are tried again on the next call.
 */
package com.games.gp.sdks.ad.channel;

import android.text.TextUtils;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.PushManager;

import java.util.HashMap;
import java.util.Locale;

/**
 * 广告sdk类型
 * @说明 设置广告要包含sdk的类型
 */
public enum ChannelType {
    /**
     * Null has an empty class name, so Manager skips loading and returns DefaultChannel, which
     * makes ParesType map it back to Null.
     */
    Null("", ""),
    gmg("gmg", "com.games.gp.sdks.ad.channel.mobigame.MobiGameManager"),
    vivo("vivo", "com.games.gp.sdks.ad.channel.VIVOManager"),
    gdt("gdt", "com.games.gp.sdks.ad.channel.GDTManager"),//广点通
    ledou("ledou", "com.games.gp.sdks.ad.channel.MOBGIManager"),
    uc("uc", "com.games.gp.sdks.ad.channel.UCManager"),
    jinli("jinli", "com.games.gp.sdks.ad.channel.JINLIManager"),
    lenovo("lenovo", "com.games.gp.sdks.ad.channel.LENOVOManager"),
    mi("mi", "com.games.gp.sdks.ad.channel.MIManager"),
    anzhi("anzhi", "com.games.gp.sdks.ad.channel.ANZHIManager"),//安智
    baidu("baidu", "com.games.gp.sdks.ad.channel.BAIDUManager"),
    oppo("oppo", "com.games.gp.sdks.ad.channel.OPPOManager"),
    yumi("yumi", "com.games.gp.sdks.ad.channel.YUMIManager"),// 宇觅
    jd("jd", "com.games.gp.sdks.ad.channel.JDManager"),// 京东
    qihoo("qihoo", "com.games.gp.sdks.ad.channel.Q360Manager"),// 360
    uu("uu", "com.games.gp.sdks.ad.channel.UUManager"),// 悠悠
    domob("domob", "com.games.gp.sdks.ad.channel.DOMOBManager"),
    tuia("tuia", "com.games.gp.sdks.ad.channel.TUIAManager"),// 推啊
    meizu("meizu", "com.games.gp.sdks.ad.channel.MEIZUManager"),// 魅族
    toutiao("toutiao", "com.games.gp.sdks.ad.channel.TTManager"),// 头条
    ;
    private String _name = "";
    private String _clsName = "";

    // 用于缓存
    private static HashMap<String, BaseChannel> channels = new HashMap<String, BaseChannel>();

    ChannelType(String name, String claz) {
        this._name = name;
        this._clsName = claz;
    }

    /**
     * Matches on the constant names, not _name, after lower-casing with Locale.ROOT, so "GDT"
     * finds gdt. A null argument or an unknown key is caught and leaves Null; "null" also lands
     * there because the constant is spelled Null.
     */
    public static ChannelType ParesType(String type) {
        ChannelType res = Null;
        try {
            res = ChannelType.valueOf(type.toLowerCase(Locale.ROOT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calling Manager here resolves the manager and caches it when found, so an unknown SDK
        // and an SDK whose class neither loader can supply are both reported as Null.
        if (res.Manager() == DefaultChannel.GetInstance()) {
            res = Null;
        }
        return res;
    }

    public String GetName() {
        return _name;
    }

    public BaseChannel Manager() {
        BaseChannel channel = null;
        // Cached only under the class name, so two constants sharing a class name would share one
        // instance.
        if (channels.containsKey(_clsName)) {
            channel = channels.get(_clsName);
        } else {
            Logger.i("start loaddex=" + _clsName);
            if (!TextUtils.isEmpty(_clsName)) {
                try {
                    // 首先检测一下apk本身classloader里面是不是有这个class没
                    channel = PushManager.getInstace(getClass().getClassLoader(), _clsName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The per-SDK dex, located by _name, is tried only when the app's own loader gave
                // nothing.
                if (null == channel) {
                    try {
                        // 检测一下classloader里面是不是有这个class没
                        channel = PushManager.getInstace(PushManager.tryLoadDex(_name), _clsName);// sdk对应的dex文件
                    } catch (Exception e) {
                        Logger.i(_clsName + " Exception:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            if (null != channel) {
                channels.put(_clsName, channel);
            }
            if (channel == null) {
                channel = DefaultChannel.GetInstance();
            }
        }
        return channel;
    }
}
