/*
 * Plays the game's side end to end: it registers an Activity and a printing ad listener, parses a
 * config with a gmg video and interstitial, shows each if ready and closes the page. It then
 * initialises PlatformCMMM352 and makes one payment. It asserts nothing; results appear on
 * standard output.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.games.gp.sdks.ad.AdListener;
import com.games.gp.sdks.ad.AdSDKApi;
import com.games.gp.sdks.ad.channel.BaseChannel;
import com.games.gp.sdks.ad.channel.ChannelManager;
import com.games.gp.sdks.ad.channel.ChannelType;
import com.games.gp.sdks.ad.channel.mobigame.MobiAdGamePage;
import com.games.gp.sdks.ad.models.PushType;
import com.games.gp.sdks.ad.models.ShowData;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.model.PlatformCMMM352;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The game's part, under Robolectric: `mvn -B test -Dtest=Example` prints the ad events and the
 * payment callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdSDKApi.init(activity, new AdListener() {
            @Override
            public void onAdEvent(ChannelType channel, PushType type, String event, String info) {
                System.out.println("ad: " + channel + " " + type + " " + event + " " + info);
            }
        });
        // ad_type 1 and 2 register gmg for Video and AD, filling ChannelManager.Channels for the
        // lookups below.
        ShowData.Parse(new JSONObject("{price:'6',ad_detail:["
                + "{ad_source:'gmg',ad_type:1,ad_unit:'v1',ad_ext:[{ad_num:3,ad_probable:'100',ad_pos:'1'}]},"
                + "{ad_source:'gmg',ad_type:2,ad_unit:'a1',ad_ext:[{ad_num:3,ad_probable:'100',ad_pos:'1'}]}]}"));
        // Takes the first channel registered for video; get(0) throws if none was.
        BaseChannel video = ChannelManager.GetChannel(ChannelManager.Channels.get(PushType.Video).get(0));
        if (video.IsReady(1, PushType.Video)) {
            video.ShowVideo(1);
        }
        BaseChannel interstitial = ChannelManager.GetChannel(ChannelManager.Channels.get(PushType.AD).get(0));
        if (interstitial.IsReady(1, PushType.AD)) {
            interstitial.ShowAd(1);
        }
        // The dismiss listener is delivered through the main looper, so idling lets the close
        // events print.
        MobiAdGamePage.Instance.dismiss();// the player closes the page
        shadowOf(Looper.getMainLooper()).idle();

        PaymentCallback print = new PaymentCallback() {
            @Override
            public void onCallback(int code, String message, Object data) {
                System.out.println("pay: " + code + " " + message + " " + data);
            }
        };
        PlatformCMMM352 platform = new PlatformCMMM352();
        platform.init(activity, new JSONObject("{'cmmmConfig.appId':'3000','cmmmConfig.appKey':'KEY',"
                + "'charges.chargePoint_1':{platIndex:'01'}}"));
        // onCreate follows init; with Showcj at its default it reports init success to print.
        platform.onCreate(print);
        HashMap<String, Object> payment = new HashMap<String, Object>();
        payment.put("CHARGE_POINT", "1");
        payment.put("GAME_ID", "1");
        platform.pay(payment, print);
        // Idling runs any work queued on the main looper, so the payment result prints before the
        // test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
