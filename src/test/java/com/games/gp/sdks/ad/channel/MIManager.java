package com.games.gp.sdks.ad.channel;

/** A loadable manager for the mi source, so its name can be matched in a test. */
public class MIManager extends DefaultChannel {
    public static MIManager getInstance() {
        return new MIManager();
    }
}
