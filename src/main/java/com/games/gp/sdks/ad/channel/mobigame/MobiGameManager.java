/*
 * Adapts the MobiGame interstitial and video API to the BaseChannel contract for the gmg channel,
 * through one eagerly created instance. The Init methods register listeners that turn MobiGame
 * callbacks into BaseChannel OnAd* events for PushType.AD or PushType.Video, always with an empty
 * string as the second argument. Availability is checked in two steps: CanPlay asks whether
 * MobiGame permits showing, and IsReady also asks whether content is loaded. ShowAd and ShowVideo
 * check readiness again before showing, and banners and pop banners are never offered.
 */
package com.games.gp.sdks.ad.channel.mobigame;

import com.games.gp.sdks.Logger;
import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.channel.BaseChannel;
import com.games.gp.sdks.ad.channel.ChannelType;
import com.games.gp.sdks.ad.models.PushType;
import com.obtalor.gamecenter.sdk.offline.utils.Tools;

public class MobiGameManager extends BaseChannel {
    private static MobiGameManager Instance =new MobiGameManager();


    private boolean isAlreadInitAd = false;//广告是否已经初始化
    private boolean mIsVideoInited = false;//视频广告是否已经初始化

    private MobiGameManager() {
    }

    public static MobiGameManager getInstance() {
        return Instance;
    }

    @Override
    public boolean CanPlay(int index, PushType type) {
        boolean result = false;
        switch (type) {
            case Video:
                result = MobiGame.CanShowVideo();
                break;
            case AD:
                result = MobiGame.CanShowAd() && (MobiAdGamePage.Instance == null || !MobiAdGamePage.Instance.isShowing());
                break;
            case PopBanner:

                break;
            default:
                break;
        }
        return result;
    }

    @Override
    protected void DoInitAdLogic() {
        if (isAlreadInitAd) {
            return;
        }
        // The flag is set before InitAd runs, so even if initialisation throws or never reports
        // back, later calls return early and do not retry.
        isAlreadInitAd = true;
        Logger.d("开始初始化Mobi广告");
        MobiGame.InitAd(Tools.isPortrait(AdSDKApi.GetContext()), new MobiGame.MobiAdListener() {

            @Override
            public void ImageNotLoaded() {
                Logger.d(GetChannel().GetName() + " Ad ImageNotLoaded");
            }

            @Override
            public void OnAdClick() {
                Logger.d(GetChannel().GetName() + " Ad OnClick");
            }

            @Override
            public void OnAdClose() {
                // The qualified super call is needed because inside this listener the bare name
                // OnAdClose resolves to the listener's own no-argument method. An interstitial
                // close reports both close and completion, whereas the video listener reports
                // completion from OnVideoEnd instead.
                MobiGameManager.super.OnAdClose(PushType.AD, "");
                OnAdCompletion(PushType.AD, "");
            }

            @Override
            public void OnAdFail(String error) {
                OnAdPlayError(PushType.AD, "", error);
            }

            @Override
            public void OnAdReady() {
                OnAdLoaded(PushType.AD, "");
            }

            @Override
            public void OnAdStart() {
                OnAdDisplay(PushType.AD, "");
            }


            @Override
            public void OnNoFill() {
                OnAdNoFill(PushType.AD, "");
            }
        });
    }
    //mobi未提供banner的接口
    @Override
    protected void DoInitBannerLogic(PushType adType) {
    }

    @Override
    protected void DoInitVideoLogic() {
        if (mIsVideoInited) {
            return;
        }
        // Guarded like the interstitial: the first call sets the flag, and nothing here resets it.
        mIsVideoInited = true;
        Logger.d("开始初始化Mobi视频");
        MobiGame.InitVideo(Tools.isPortrait(AdSDKApi.GetContext()), new MobiGame.MobiVideoListener() {
            @Override
            public void OnNoFill() {
                OnAdNoFill(PushType.Video, "");
            }

            @Override
            public void OnVideoReady() {
                OnAdLoaded(PushType.Video, "");
            }

            @Override
            public void OnVideoStart() {
                OnAdDisplay(PushType.Video, "");
            }

            @Override
            public void OnVideoEnd(boolean skiped) {
                // A skipped video reports OnAdSkip and no completion; the close itself arrives
                // separately through OnVideoClose.
                if (skiped) {
                    OnAdSkip("");
                } else
                    OnAdCompletion(PushType.Video, "");
            }

            @Override
            public void OnVideoClick() {
                Logger.d(GetChannel().GetName() + " Video OnClick");
            }

            @Override
            public void OnVideoClose() {
                OnAdClose(PushType.Video, "");
            }

            @Override
            public void OnVideoFail(String error) {
                OnAdPlayError(PushType.Video, "", error);
            }
        });
    }

    @Override
    public ChannelType GetChannel() {
        return ChannelType.gmg;
    }

    @Override
    public boolean HasAdType(PushType type) {
        boolean result = false;
        switch (type) {
            case Video:
                result = true;
                break;
            case AD:
                result = true;
                break;
            case Banner:
                result = false;
                break;
            case PopBanner:
                break;
        }
        return result;
    }

    @Override
    public boolean IsReady(int index, PushType type) {
        boolean result = false;
        // CanPlay gates readiness, so a loaded ad still reports not ready while MobiGame disallows
        // showing it or its page is already up.
        if (CanPlay(index, type)) {
            switch (type) {
                case Video:
                    result = MobiGame.IsVideoReady();
                    break;
                case AD:
                    result = MobiGame.IsAdReady();
                    break;
                case PopBanner:

                    break;
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public void ShowAd(int index) {
        // The base ShowAd runs first even when nothing is shown; if MobiGame has no ad ready, the
        // call ends without any event from this class.
        super.ShowAd(index);
        if (MobiGame.IsAdReady())
            MobiGame.ShowAd();
    }



    @Override
    public void ShowVideo(int index) {
        super.ShowVideo(index);
        if (MobiGame.IsVideoReady())
            MobiGame.ShowVideo();
    }

    @Override
    public boolean ishascode() {
    	return false;
    }
}
