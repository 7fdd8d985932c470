/*
 * Reaches the share screen through the global go_save_share action with a saved red PNG, as an
 * editor's save does. It checks the preview and the toast, and that share buttons start
 * ACTION_SEND intents for their app packages carrying the file's uri. The rating bar switches the
 * rate button between a feedback mail below four stars and the store page from four up. After any
 * started app, buttons ignore taps until the activity pauses and resumes, so back() must run
 * before the next tap is expected to act.
 */
package com.misalia.portrainphotospiral

import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment
import com.misalia.portrainphotospiral.ui.main.sharesave.ShareSaveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The share screen reached with a saved picture: preview, shares, rating, home. */
@RunWith(RobolectricTestRunner::class)
class ShareSaveTest {
    private lateinit var main: MainActivity
    /**
     * A getter, so each use reads the screen shown now; after a new navigation it returns the new
     * fragment, which the identity check in the rating test relies on.
     */
    private val share get() = App.screen(main) as ShareSaveFragment
    /**
     * A 90x160 red image in the cache's DCIM/Camera folder; any pixel inside it, such as (5, 5),
     * reads red.
     */
    private val saved = FakeMediaStore.image(File(RuntimeEnvironment.getApplication().cacheDir, "DCIM/Camera/s.png"), 90, 160, Color.RED)

    /** From the start to the share screen with its preview, as an editor's save goes (global action go_save_share with path_uri). */
    private fun openShare() {
        main = App.start()
        Navigation.findNavController(App.screen(main).requireView()).navigate(R.id.go_save_share, bundleOf("path_uri" to saved.path))
        App.shareScreen(main)
    }

    /**
     * Looks the id up in the current share fragment's view and clicks it.
     */
    private fun tap(id: Int) = share.requireView().findViewById<View>(id).performClick()

    /** The intent the last tap started (inside its chooser, if any), or null. */
    private fun started(): Intent? = shadowOf(main).nextStartedActivity?.let { it.getParcelableExtra(Intent.EXTRA_INTENT) ?: it }

    /** Back from the app the tap opened: the activity pauses and resumes. */
    private fun back() = (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        .get(shadowOf(main)) as ActivityController<*>).pause().resume()

    @Test
    fun savedPictureIsPreviewedSharedToMessengerThenHome() {
        openShare()
        // The preview is decoded from the saved file, so its (5, 5) pixel is the file's red.
        assertEquals(Color.RED, (share.binding.imgPreview.drawable as BitmapDrawable).bitmap.getPixel(5, 5))
        assertEquals(main.getString(R.string.text_save_gallery), ShadowToast.getTextOfLatestToast())
        tap(R.id.imgShareMsg)
        val sent = started()!!
        // Action, MIME type and target package must all match the messenger share.
        assertEquals(listOf(Intent.ACTION_SEND, "image/*", "com.facebook.orca"), listOf(sent.action, sent.type, sent.`package`))
        assertEquals(Uri.fromFile(saved), sent.getParcelableExtra(Intent.EXTRA_STREAM))
        // Needed before the home tap; without the resume the tap would be ignored.
        back()
        tap(R.id.imgHome)
        App.waitFor("home") { App.screen(main) is ChooseTypeEditFragment }
    }

    @Test
    fun belowFourTheButtonMailsFeedbackAndTheRatingGroupHidesForGood() {
        openShare()
        assertEquals(View.VISIBLE, share.binding.groupRate.visibility)
        // A rating of 3 puts the button on feedback text.
        share.binding.rdRate.rating = 3f
        assertEquals(main.getString(R.string.text_feed_back), share.binding.textBtnRate.text.toString())
        tap(R.id.btnRate)
        val mail = started()!!
        // Below four the button sends a mailto SENDTO intent.
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto"), listOf(mail.action, mail.data!!.scheme))
        back()
        // Returning from the mail hides the rating group.
        assertEquals(View.GONE, share.binding.groupRate.visibility)
        val first = share
        // A fresh share screen also keeps the group hidden, so the choice outlives the fragment
        // instance.
        Navigation.findNavController(share.requireView()).navigate(R.id.go_save_share, bundleOf("path_uri" to saved.path))
        App.waitFor("share screen again") { share !== first }
        assertEquals(View.GONE, App.shareScreen(main).binding.groupRate.visibility)
    }

    @Test
    fun fourAndUpTheButtonOpensTheStoreOrElseTheWebPage() {
        openShare()
        share.binding.rdRate.rating = 4f
        assertEquals(main.getString(R.string.text_button_rate), share.binding.textBtnRate.text.toString())
        tap(R.id.btnRate)
        // By default the store's market-scheme intent is what starts.
        assertEquals("market", started()!!.data!!.scheme)
        back()
        // No store app: only the web page can be opened.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${main.packageName}"))
        shadowOf(main.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // With activity checks on, only intents that resolve can start; the market intent has no
        // handler, so the button falls back to the registered web intent.
        shadowOf(main.application).checkActivities(true)
        tap(R.id.btnRate)
        assertEquals(web.data, started()!!.data)
    }

    @Test
    fun afterAShareEveryButtonWaitsForTheScreenToResume() {
        openShare()
        tap(R.id.imgShareInsta)
        assertEquals("com.instagram.android", started()!!.`package`)
        // None of these taps starts anything while the screen waits to resume, which assertNull
        // confirms.
        listOf(R.id.imgShareFacebook, R.id.imgShareTwitter, R.id.imgMore, R.id.btnRate, R.id.imgHome).forEach { tap(it) }
        assertNull(started())
        back()
        assertEquals(View.VISIBLE, share.binding.groupRate.visibility) // the ignored rate tap recorded nothing
        // After the resume, share buttons act again.
        tap(R.id.imgShareTwitter)
        assertEquals("com.twitter.android", started()!!.`package`)
    }
}
