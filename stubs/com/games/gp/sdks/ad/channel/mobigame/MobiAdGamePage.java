// Stand-in for the ad service's interstitial page (outside SDK, not in this build): a plain dialog
// with one word on it; a tap or back closes it, and closing reports the close.
package com.games.gp.sdks.ad.channel.mobigame;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class MobiAdGamePage extends Dialog {
    public static MobiAdGamePage Instance;

    MobiAdGamePage(Context context, final MobiGame.MobiAdListener listener) {
        super(context);
        Instance = this;
        TextView view = new TextView(context);
        view.setText("AD");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.OnAdClose();
                MobiGame.LoadAd();
            }
        });
    }
}
