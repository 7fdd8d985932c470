// Stand-in for the ad service's open-app ad listener (com.dodo.controlad).
package com.dodo.controlad.admob;

public interface ShowOpenAdsAdmobListener {

    void onShowAdsOpenAppDismissed();

    void onLoadedAdsOpenApp();

    void onLoadFailAdsOpenApp();
}
