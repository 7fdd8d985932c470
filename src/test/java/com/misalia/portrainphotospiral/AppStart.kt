package com.misalia.portrainphotospiral

import androidx.navigation.fragment.NavHostFragment
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment
import com.misalia.portrainphotospiral.ui.splashscreen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The start as the host runs it: the launcher activity, then whatever it opens, until the home
 * screen shows. `mvn -q test -Dtest=AppStart` prints the screen it reached.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun launcherReachesTheHomeScreen() {
        val main = App.start()
        val screen = App.screen(main)
        println("Reached: ${main.javaClass.simpleName} showing ${screen.javaClass.simpleName}")
        assertTrue(screen is ChooseTypeEditFragment)
    }
}

/** Drives the app as the host does: launcher first, then the activity it starts. */
object App {
    fun start(): MainActivity {
        FakeMediaStore.install(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    fun screen(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
}
