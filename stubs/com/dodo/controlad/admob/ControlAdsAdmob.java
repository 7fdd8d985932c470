// Stand-in for ControlAdsAdmob of the ad service (com.dodo.controlad), which is not rebuilt here:
// no ad SDK runs, so there is nothing to set up.
package com.dodo.controlad.admob;

import android.content.Context;

public final class ControlAdsAdmob {

    private ControlAdsAdmob() {
    }

    public static void initAdmob(Context context) {
    }
}
