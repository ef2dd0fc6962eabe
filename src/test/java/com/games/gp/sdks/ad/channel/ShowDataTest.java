/*
 * Parses sample ad configs and checks what ShowData.Parse sets up: pools and registrations per ad
 * type, pop type, price, each channel's app id and unit weights, play caps per position and by
 * default, and the saved position-to-unit mapping. Events record channel, type and event, so the
 * load events from registration can be checked.
 */
package com.games.gp.sdks.ad.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.games.gp.sdks.ad.AdListener;
import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.biz.AdController;
import com.games.gp.sdks.ad.models.PopType;
import com.games.gp.sdks.ad.models.PushType;
import com.games.gp.sdks.ad.models.ShowData;
import com.games.gp.sdks.ad.util.DataCenter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowDataTest {
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        AdSDKApi.init(Robolectric.buildActivity(Activity.class).setup().get(), new AdListener() {
            @Override
            public void onAdEvent(ChannelType channel, PushType type, String event, String info) {
                events.add(channel + " " + type + " " + event);
            }
        });
    }

    @Test
    public void parseRegistersAndConfiguresEachSdk() throws Exception {
        // Two gmg entries, video and interstitial, and one vivo entry; only gmg shows up in the
        // pools, registrations and events.
        ShowData.Parse(new JSONObject("{pop_type:1,price:'6',ad_detail:["
                + "{ad_source:'gmg',ad_type:1,ad_unit:'v1',ad_app:'app',ad_key:'key',"
                + "ad_ext:[{ad_num:3,ad_probable:'40',ad_pos:'2, -4'},{ad_num:5,ad_probable:'x'}]},"
                + "{ad_source:'gmg',ad_type:2,ad_unit:'a1',ad_ext:[{ad_num:2,ad_probable:'60',ad_pos:'1'}]},"
                + "{ad_source:'vivo',ad_type:2}]}"));

        AdController controller = AdController.getInstance();
        assertEquals(Arrays.asList(ChannelType.gmg), controller.channelPool.get(PushType.Video));
        assertEquals(Arrays.asList(ChannelType.gmg), controller.channelPool.get(PushType.AD));
        assertEquals(Arrays.asList(ChannelType.gmg), ChannelManager.Channels.get(PushType.AD));
        assertEquals(Arrays.asList("gmg Video OnAdLoaded", "gmg AD OnAdLoaded"), events);
        // pop_type 1 gives 顺序; with no pop_type, as in the next test, the result is 概率.
        assertEquals(PopType.顺序, controller.popTypes.get(PushType.Video));
        assertEquals("6", AdSDKApi.price);

        BaseChannel gmg = ChannelManager.GetChannel(ChannelType.gmg);
        assertEquals("", gmg.appId);// the AD entry, parsed last, has no ad_app
        // Weights are ad_probable read as numbers, keyed by type and ad_unit.
        assertEquals(Integer.valueOf(40), gmg.rates.get("Video_v1"));
        assertEquals(Integer.valueOf(60), gmg.rates.get("AD_a1"));
        // video positions are stored with their sign flipped; the key uses absolute values
        assertEquals(Integer.valueOf(3), controller.placementMaxPlayTime.get("gmg_Video_-2"));
        // So ad_pos '2, -4' yields keys -2 and 4, each capped at that entry's ad_num 3.
        assertEquals(Integer.valueOf(3), controller.placementMaxPlayTime.get("gmg_Video_4"));
        assertEquals(Integer.valueOf(2), controller.placementMaxPlayTime.get("gmg_AD_1"));
        // A key saved during parsing maps to unit v1; false checks without saving.
        assertTrue(DataCenter.checkAdConfigForPos("gmg_video-2_4", "v1", false));
        // The default video cap 5 is the ad_num of the second ad_ext entry, which has no ad_pos.
        assertEquals(Integer.valueOf(5), controller.defaultMaxPlayTime.get("gmg_Video"));
        // AD's only entry, with a numeric position, also sets its default cap to its ad_num 2.
        assertEquals(Integer.valueOf(2), controller.defaultMaxPlayTime.get("gmg_AD"));
    }

    @Test
    public void nonNumericPositionLeavesDefaultCapsUnset() throws Exception {
        // ad_type 5 is Banner; its one entry has the non-numeric ad_pos 'top'.
        ShowData.Parse(new JSONObject("{ad_detail:[{ad_source:'gmg',ad_type:5,ad_unit:'b1',"
                + "ad_ext:[{ad_num:4,ad_probable:'10',ad_pos:'top'}]}]}"));

        assertEquals(PopType.概率, AdController.getInstance().popTypes.get(PushType.Banner));
        assertEquals(Integer.valueOf(10), ChannelManager.GetChannel(ChannelType.gmg).rates.get("Banner_b1"));
        assertFalse(AdController.getInstance().defaultMaxPlayTime.containsKey("gmg_Banner"));
    }
}
