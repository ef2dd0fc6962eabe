package com.games.gp.sdks.ad;

import com.games.gp.sdks.ad.channel.ChannelType;
import com.games.gp.sdks.ad.models.PushType;

/**
 * 游戏的广告事件监听
 */
public interface AdListener {
    /**
     * @param event OnAdLoaded, OnAdDisplay, OnAdClose, OnAdCompletion, OnAdSkip, OnAdPlayError, OnAdNoFill
     * @param info  广告位，OnAdPlayError时为错误信息
     */
    void onAdEvent(ChannelType channel, PushType type, String event, String info);
}
