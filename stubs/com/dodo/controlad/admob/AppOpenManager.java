// Stand-in for AppOpenManager of the ad service (com.dodo.controlad), which is not rebuilt here.
// No ad is loaded: each fetch answers once, on the main thread, that loading failed, which is
// what lets the splash screen move on.
package com.dodo.controlad.admob;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class AppOpenManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppOpenManager(Application application) {
    }

    public void fetchAd(String adUnitId, ShowOpenAdsAdmobListener listener) {
        mainHandler.post(listener::onLoadFailAdsOpenApp);
    }
}
