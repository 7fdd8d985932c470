// Stand-in for the ad service's native ad listener (com.dodo.controlad).
package com.dodo.controlad.admob;

public interface ShowNativeAdsAdmobListener {

    void onLoadAdsNativeAdmobCompleted();

    void onLoadAdsNativeAdmoNotShow();

    void onLoadAdsNativeAdmobFail();
}
