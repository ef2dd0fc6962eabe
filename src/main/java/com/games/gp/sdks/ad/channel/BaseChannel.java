/*
 * Base for each ad SDK channel: it holds the app id, app key and unit weights, sends Init to a
 * setup hook chosen by ad type, and turns SDK events into calls on the game's AdListener.
 * Subclasses answer readiness and identity and fill in the setup hooks. Each event helper logs a
 * line and then calls AdSDKApi.GetListener(), which must be non-null by then.
 */
package com.games.gp.sdks.ad.channel;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.models.PushType;

import java.util.HashMap;

/**
 * 广告sdk基类
 */
public abstract class BaseChannel {
    protected String appId = "";
    protected String appKey = "";
    // key: 类型_广告位id，值：比重
    protected HashMap<String, Integer> rates = new HashMap<String, Integer>();

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setIndexOrRate(PushType type, String unitId, int rate) {
        // The key is the type name and the unit id, e.g. Video and v1 give "Video_v1"; a repeated
        // key replaces the weight.
        rates.put(type + "_" + unitId, rate);
    }

    /**
     * 按广告类型初始化
     */
    public void Init(PushType type) {
        // OpenAD and NativeAD reach default and get no setup; Banner and PopBanner share one hook,
        // which is told which of the two it got.
        switch (type) {
            case Video:
                DoInitVideoLogic();
                break;
            case AD:
                DoInitAdLogic();
                break;
            case Banner:
            case PopBanner:
                DoInitBannerLogic(type);
                break;
            default:
                break;
        }
    }

    public abstract boolean CanPlay(int index, PushType type);

    protected abstract void DoInitAdLogic();

    protected abstract void DoInitBannerLogic(PushType adType);

    protected abstract void DoInitVideoLogic();

    public abstract ChannelType GetChannel();

    public abstract boolean HasAdType(PushType type);

    public abstract boolean IsReady(int index, PushType type);

    public abstract boolean ishascode();

    /**
     * The base version only logs the request.
     */
    public void ShowAd(int index) {
        Logger.i(GetChannel().GetName() + " ShowAd " + index);
    }

    public void ShowVideo(int index) {
        Logger.i(GetChannel().GetName() + " ShowVideo " + index);
    }

    protected void OnAdLoaded(PushType type, String pos) {
        report("OnAdLoaded", type, pos);
    }

    protected void OnAdDisplay(PushType type, String pos) {
        report("OnAdDisplay", type, pos);
    }

    protected void OnAdClose(PushType type, String pos) {
        report("OnAdClose", type, pos);
    }

    protected void OnAdCompletion(PushType type, String pos) {
        report("OnAdCompletion", type, pos);
    }

    // 只有视频可跳过
    protected void OnAdSkip(String pos) {
        report("OnAdSkip", PushType.Video, pos);
    }

    protected void OnAdPlayError(PushType type, String pos, String error) {
        // The listener gets the error text as info; pos is not passed on.
        report("OnAdPlayError", type, error);
    }

    protected void OnAdNoFill(PushType type, String pos) {
        report("OnAdNoFill", type, pos);
    }

    private void report(String event, PushType type, String info) {
        Logger.d(GetChannel().GetName() + " " + type + " " + event + " " + info);
        AdSDKApi.GetListener().onAdEvent(GetChannel(), type, event, info);
    }
}
