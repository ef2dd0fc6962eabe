// Stand-in for the ad service's SDK (outside SDK, not in this build). It serves no ads: it loads at
// once, an interstitial is a plain page (MobiAdGamePage) and a video ends as soon as it starts;
// after a show has ended it loads again.
package com.games.gp.sdks.ad.channel.mobigame;

import com.games.gp.sdks.ad.AdSDKApi;

public class MobiGame {
    public interface MobiAdListener {
        void ImageNotLoaded();

        void OnAdClick();

        void OnAdClose();

        void OnAdFail(String error);

        void OnAdReady();

        void OnAdStart();

        void OnNoFill();
    }

    public interface MobiVideoListener {
        void OnNoFill();

        void OnVideoReady();

        void OnVideoStart();

        void OnVideoEnd(boolean skiped);

        void OnVideoClick();

        void OnVideoClose();

        void OnVideoFail(String error);
    }

    private static MobiAdListener sAdListener;
    private static MobiVideoListener sVideoListener;
    private static boolean sAdLoaded;
    private static boolean sVideoLoaded;

    public static void InitAd(boolean portrait, MobiAdListener listener) {
        sAdListener = listener;
        LoadAd();
    }

    static void LoadAd() {
        sAdLoaded = true;
        sAdListener.OnAdReady();
    }

    public static boolean CanShowAd() {
        return sAdListener != null;
    }

    public static boolean IsAdReady() {
        return sAdLoaded;
    }

    public static void ShowAd() {
        sAdLoaded = false;
        new MobiAdGamePage(AdSDKApi.GetContext(), sAdListener).show();
        sAdListener.OnAdStart();
    }

    public static void InitVideo(boolean portrait, MobiVideoListener listener) {
        sVideoListener = listener;
        LoadVideo();
    }

    private static void LoadVideo() {
        sVideoLoaded = true;
        sVideoListener.OnVideoReady();
    }

    public static boolean CanShowVideo() {
        return sVideoListener != null;
    }

    public static boolean IsVideoReady() {
        return sVideoLoaded;
    }

    public static void ShowVideo() {
        sVideoLoaded = false;
        sVideoListener.OnVideoStart();
        sVideoListener.OnVideoEnd(false);
        sVideoListener.OnVideoClose();
        LoadVideo();
    }
}
