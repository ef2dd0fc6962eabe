/*
 * Drives the gmg channel through one interstitial and one video, recording type and event for each
 * listener call. Before the config is parsed, showing does nothing. After parsing, each show runs
 * its events in order and the channel is ready again afterwards.
 */
package com.games.gp.sdks.ad.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.games.gp.sdks.ad.AdListener;
import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.channel.mobigame.MobiAdGamePage;
import com.games.gp.sdks.ad.models.PushType;
import com.games.gp.sdks.ad.models.ShowData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each test shows its ad type once before registering it: each runs in a JVM of its own class,
 * and the two ad types are initialised apart.
 */
@RunWith(RobolectricTestRunner.class)
public class MobiGameManagerTest {
    private final List<String> events = new ArrayList<String>();
    private final BaseChannel gmg = ChannelManager.GetChannel(ChannelType.gmg);

    @Before
    public void setUp() {
        // Each test gets a fresh Activity and listener; events belongs to the test instance, so
        // tests don't share recorded events.
        AdSDKApi.init(Robolectric.buildActivity(Activity.class).setup().get(), new AdListener() {
            @Override
            public void onAdEvent(ChannelType channel, PushType type, String event, String info) {
                events.add(type + " " + event);
            }
        });
    }

    @Test
    public void interstitialShowsOncePerPage() throws Exception {
        gmg.ShowAd(0);
        // No page exists yet, because nothing was parsed.
        assertNull(MobiAdGamePage.Instance);

        ShowData.Parse(new JSONObject("{ad_detail:[{ad_source:'gmg',ad_type:2}]}"));
        assertTrue(gmg.IsReady(0, PushType.AD));
        gmg.ShowAd(0);
        assertTrue(MobiAdGamePage.Instance.isShowing());
        // While the page shows, the interstitial isn't ready, so the next ShowAd adds no events.
        assertFalse(gmg.IsReady(0, PushType.AD));
        gmg.ShowAd(0);// not again while the page shows

        MobiAdGamePage.Instance.dismiss();
        // The dismiss listener is posted to the main looper; idling runs it, which reports close
        // and completion and then the reload.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("AD OnAdLoaded", "AD OnAdDisplay", "AD OnAdClose", "AD OnAdCompletion",
                "AD OnAdLoaded"), events);
        assertTrue(gmg.IsReady(0, PushType.AD));
    }

    @Test
    public void videoPlaysToCompletion() throws Exception {
        gmg.ShowVideo(0);
        assertFalse(gmg.IsReady(0, PushType.Video));

        ShowData.Parse(new JSONObject("{ad_detail:[{ad_source:'gmg',ad_type:1}]}"));
        // The video's events arrive during ShowVideo itself, so no looper idle precedes the check.
        gmg.ShowVideo(0);
        assertEquals(Arrays.asList("Video OnAdLoaded", "Video OnAdDisplay", "Video OnAdCompletion",
                "Video OnAdClose", "Video OnAdLoaded"), events);
        assertTrue(gmg.IsReady(0, PushType.Video));
    }
}
