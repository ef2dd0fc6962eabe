/*
 * One shared instance holds the ad settings in public maps: the pop style per ad type, the
 * channels pooled per ad type, and play-count caps per position or per channel and type. The
 * setters only add or overwrite entries, and callers read the maps directly.
 */
package com.games.gp.sdks.ad.biz;

import com.games.gp.sdks.ad.channel.ChannelType;
import com.games.gp.sdks.ad.models.PopType;
import com.games.gp.sdks.ad.models.PushType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告控制：保存配置给出的弹出方式、sdk池与播放次数上限
 */
public class AdController {
    private static final AdController Instance = new AdController();

    public final HashMap<PushType, PopType> popTypes = new HashMap<PushType, PopType>();
    public final HashMap<PushType, ArrayList<ChannelType>> channelPool = new HashMap<PushType, ArrayList<ChannelType>>();
    // key: 渠道_类型_位置
    public final HashMap<String, Integer> placementMaxPlayTime = new HashMap<String, Integer>();
    // key: 渠道_类型
    public final HashMap<String, Integer> defaultMaxPlayTime = new HashMap<String, Integer>();

    public static AdController getInstance() {
        return Instance;
    }

    public void setPopType(PushType type, PopType popType) {
        popTypes.put(type, popType);
    }

    /**
     * Duplicates are not checked, so adding the same channel twice lists it twice.
     */
    public void AddToChennelPool(PushType type, ChannelType channel) {
        if (!channelPool.containsKey(type)) {
            channelPool.put(type, new ArrayList<ChannelType>());
        }
        channelPool.get(type).add(channel);
    }

    public void setChannelPlacmentMaxPlayTime(ChannelType channel, PushType type, int pos, int maxCount) {
        // The key joins the enum names and the position with underscores, e.g. gmg, Video and -2
        // give "gmg_Video_-2"; setting the same key again replaces the cap.
        placementMaxPlayTime.put(channel + "_" + type + "_" + pos, maxCount);
    }

    public void setChannelPlacementDefaultMaxPlayTime(ChannelType channel, PushType type, int maxCount) {
        defaultMaxPlayTime.put(channel + "_" + type, maxCount);
    }
}
