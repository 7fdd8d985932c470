/*
 * Shows the splash layout, sets up the AdMob helpers and asks the app-open manager to fetch an ad
 * with the open-app unit id. The screen is left only through the listener. Whether the ad is
 * dismissed or fails to load, the activity opens MainActivity and finishes itself, so the splash
 * does not stay on the back stack.
 */
package com.misalia.portrainphotospiral.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dodo.controlad.admob.AppOpenManager
import com.dodo.controlad.admob.ControlAdsAdmob
import com.dodo.controlad.admob.InterstitialAdAdmob
import com.dodo.controlad.admob.ShowOpenAdsAdmobListener
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.main.MainActivity

class SplashActivity : AppCompatActivity() {
    /**
     * Set in onCreate before showAds runs. showAds reads it, so that order must hold.
     */
    private lateinit var appOpenManager: AppOpenManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ControlAdsAdmob.initAdmob(this)
        appOpenManager = AppOpenManager(application)
        showAds()
        InterstitialAdAdmob.getInstance(this, getString(R.string.admob_id_full))
    }

    private fun showAds() {
        appOpenManager.fetchAd(
            getString(R.string.admob_id_open_app),
            object : ShowOpenAdsAdmobListener{
                override fun onShowAdsOpenAppDismissed() {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }

                // Nothing happens on load, so leaving waits for the dismiss callback. If neither
                // of the other two callbacks arrives, the user stays on the splash.
                override fun onLoadedAdsOpenApp() {
                }

                override fun onLoadFailAdsOpenApp() {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
            }
        )
    }
}
