/*
 * Keeps a static list of registered channels per ad type and resolves a ChannelType to its channel
 * object.
 */
package com.games.gp.sdks.ad.channel;

import com.games.gp.sdks.ad.models.PushType;

import java.util.ArrayList;
import java.util.HashMap;

public class ChannelManager {
    // 广告类型 -> 已注册的广告sdk
    public static final HashMap<PushType, ArrayList<ChannelType>> Channels = new HashMap<PushType, ArrayList<ChannelType>>();

    public static BaseChannel GetChannel(ChannelType type) {
        return type.Manager();
    }

    /**
     * 注册广告类型的sdk并按该类型初始化
     */
    public static void AddChannel(PushType adType, ChannelType channel) {
        if (!Channels.containsKey(adType)) {
            Channels.put(adType, new ArrayList<ChannelType>());
        }
        Channels.get(adType).add(channel);
        // Each call runs Init for that type. A channel serving two types is set up twice, and a
        // repeated registration adds a duplicate and initialises again.
        GetChannel(channel).Init(adType);
    }
}
