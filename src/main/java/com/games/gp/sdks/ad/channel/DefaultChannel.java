/*
 * One shared channel with no SDK behind it: every check answers false, the setup hooks do nothing
 * and it reports ChannelType.Null, so readiness checks always fail for it.
 */
package com.games.gp.sdks.ad.channel;

import com.games.gp.sdks.ad.models.PushType;

/**
 * 没有sdk的广告渠道，从不就绪
 */
public class DefaultChannel extends BaseChannel {
    /**
     * Created eagerly, so every GetInstance call returns the same object, which ChannelTypeTest
     * compares by identity.
     */
    private static final DefaultChannel Instance = new DefaultChannel();

    public static DefaultChannel GetInstance() {
        return Instance;
    }

    @Override
    public boolean CanPlay(int index, PushType type) {
        return false;
    }

    @Override
    protected void DoInitAdLogic() {
    }

    @Override
    protected void DoInitBannerLogic(PushType adType) {
    }

    @Override
    protected void DoInitVideoLogic() {
    }

    @Override
    public ChannelType GetChannel() {
        return ChannelType.Null;
    }

    @Override
    public boolean HasAdType(PushType type) {
        return false;
    }

    @Override
    public boolean IsReady(int index, PushType type) {
        return false;
    }

    @Override
    public boolean ishascode() {
        return false;
    }
}
