/*
 * Checks ChannelType parsing and manager lookup: "GMG" parses to gmg, whose manager is the
 * MobiGameManager singleton. "vivo" and unknown names parse to Null, and vivo's own manager falls
 * back to DefaultChannel.
 */
package com.games.gp.sdks.ad.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.channel.mobigame.MobiGameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTypeTest {

    @Test
    public void namesGiveTheirManagers() {
        AdSDKApi.init(Robolectric.buildActivity(Activity.class).setup().get(), null);
        assertSame(ChannelType.gmg, ChannelType.ParesType("GMG"));
        assertTrue(ChannelType.gmg.Manager() instanceof MobiGameManager);
        // GetChannel returns the same object as the type's manager.
        assertSame(MobiGameManager.getInstance(), ChannelManager.GetChannel(ChannelType.gmg));
        // a known SDK whose manager is neither in the build nor in a dex file, and an unknown name
        assertSame(ChannelType.Null, ChannelType.ParesType("vivo"));
        assertSame(DefaultChannel.GetInstance(), ChannelType.vivo.Manager());
        assertSame(ChannelType.Null, ChannelType.ParesType("nope"));
        // ParesType accepts null, and what it returns has an empty name.
        assertEquals("", ChannelType.ParesType(null).GetName());
    }
}
