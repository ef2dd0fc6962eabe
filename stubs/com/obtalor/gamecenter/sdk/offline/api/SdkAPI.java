// Stand-in for the game centre SDK (outside SDK, not in this build): its presence alone tells the
// payment platform to use PaymentJoy.Uid.
package com.obtalor.gamecenter.sdk.offline.api;

public class SdkAPI {
}
