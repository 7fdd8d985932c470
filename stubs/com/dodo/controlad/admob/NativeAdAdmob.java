// Stand-in for NativeAdAdmob of the ad service (com.dodo.controlad), which is not rebuilt here.
// No native ad is loaded: the container stays empty and the listener hears once, on the main
// thread, that loading failed.
package com.dodo.controlad.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class NativeAdAdmob {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private NativeAdAdmob() {
    }

    public static void getAdmobNative(Activity activity, String adUnitId, FrameLayout container,
                                      int type, boolean showMedia, ShowNativeAdsAdmobListener listener) {
        MAIN_HANDLER.post(listener::onLoadAdsNativeAdmobFail);
    }
}
