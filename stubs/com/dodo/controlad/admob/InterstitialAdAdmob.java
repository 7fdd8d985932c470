// Stand-in for InterstitialAdAdmob of the ad service (com.dodo.controlad), which is not rebuilt
// here. No ad is loaded or shown: each show request answers once, on the main thread, that the ad
// was not shown, so every save goes on to the share screen.
package com.dodo.controlad.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdAdmob {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static InterstitialAdAdmob instance;

    private InterstitialAdAdmob() {
    }

    public static synchronized InterstitialAdAdmob getInstance(Context context, String adUnitId) {
        if (instance == null) {
            instance = new InterstitialAdAdmob();
        }
        return instance;
    }

    public static void showAdAdmob(Context context, ShowInterstitialAdsAdmobListener listener) {
        MAIN_HANDLER.post(listener::onInterstitialAdsNotShow);
    }
}
