/*
 * Shows a saved image whose file path arrives in the "path_uri" argument, and offers to share it,
 * rate the app or send feedback. onCreate turns the argument into the file URI that every share
 * intent attaches, and onCreateView wires the click handlers and loads a scaled bitmap preview.
 * The isClick flag gates taps: share and rate actions clear it, and onResume, or a failed targeted
 * share, sets it again. The rating group stays visible only until the rate button has been tapped
 * once, tracked by the "value_rate" preference.
 */
package com.misalia.portrainphotospiral.ui.main.sharesave

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.databinding.FragmentShareSaveBinding
import com.misalia.portrainphotospiral.ui.base.BaseFragment
import com.misalia.portrainphotospiral.utils.PrefsHelper
import com.misalia.portrainphotospiral.utils.onTouchEffectView
import com.misalia.portrainphotospiral.utils.onTouchEffectViewColor
import java.io.File
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ShareSaveFragment():BaseFragment<FragmentShareSaveBinding>(R.layout.fragment_share_save),View.OnClickListener {
    /**
     * Defaults to 5, so tapping the rate button without touching the stars takes the rate-app
     * branch, which needs 4 or more.
     */
    private var rate : Float = 5.0f
    private var isClick: Boolean = true
    /**
     * Built once in onCreate and attached as EXTRA_STREAM by both share paths.
     */
    private var fileUri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised here, before onResume reads the rating flag.
        PrefsHelper.init(requireContext())
        // Empty VM policy so file:// URIs can be handed to other apps
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        // The argument is used as a plain path here, while onCreateView parses it as a URI and
        // takes its path; for a bare path such as /a/b.jpg both give the same file.
        fileUri = Uri.fromFile(File(arguments?.getString("path_uri")))
    }

    override fun onResume() {
        super.onResume()
        // Re-enables taps when the user returns from a launched share, mail or store screen.
        isClick = true
        val first : Int? = PrefsHelper.read("value_rate",0)
        // Any stored value other than 0 hides the prompt; onClick writes 1, so it stays hidden on
        // later visits.
        if (first!=0){
            binding.groupRate.visibility =View.GONE
        }else{
            binding.groupRate.visibility =View.VISIBLE
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        observeRateChange()
        setUpClick()
        Glide.with(this)
            .asBitmap()
            .override(1080,1920)
            .load(
                File(
                    Uri.parse(
                        arguments?.getString(
                            "path_uri"
                        )!!
                    ).path!!
                )
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.imgPreview.setImageBitmap(resource)
                    // The toast appears only once the bitmap has loaded.
                    Toast.makeText(requireContext(), getString(R.string.text_save_gallery), Toast.LENGTH_LONG).show()
                }

            })
        return binding.root
    }

    private fun observeRateChange() {
        // Each star change updates the stored rating and relabels the button at once.
        binding.rdRate.setOnRatingChangeListener { _, rating ->
            rate = rating
            setTextAndDrawable()
        }
    }

    private fun setTextAndDrawable(){
        val drawable : Drawable?
        val string: String
        // Same threshold as onClick: a rating of 4.0 gets the rate label and smile icon, 3.5 gets
        // the feedback label.
        if (rate >= 4){
            drawable =ContextCompat.getDrawable(requireContext(), R.drawable.ic_smaill)
            string = getString(R.string.text_button_rate)
        }else{
            drawable =ContextCompat.getDrawable(requireContext(), R.drawable.ic_drawble_stare_rate)
            string = getString(R.string.text_feed_back)
        }
        binding.textBtnRate.text =string
        binding.textBtnRate.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        // This property takes pixels, so the gap is 6 px whatever the screen density.
        binding.textBtnRate.compoundDrawablePadding = 6
    }

    private fun setUpClick() {
        // Every listener is this fragment; onClick tells the buttons apart by view id.
        binding.imgHome.setOnClickListener(this)
        binding.imgShareMsg.setOnClickListener(this)
        binding.imgShareInsta.setOnClickListener(this)
        binding.imgShareFacebook.setOnClickListener(this)
        binding.imgShareTwitter.setOnClickListener(this)
        binding.imgMore.setOnClickListener(this)
        binding.btnRate.setOnClickListener(this)

        binding.imgShareMsg.onTouchEffectView()
        binding.imgShareInsta.onTouchEffectView()
        binding.imgShareFacebook.onTouchEffectView()
        binding.imgShareTwitter.onTouchEffectView()
        binding.imgMore.onTouchEffectView()
        binding.btnRate.onTouchEffectView()
        binding.imgHome.onTouchEffectViewColor()

    }


    override fun onClick(v: View?) {
        // While isClick is false every tap is ignored, the home button included.
        if (isClick)
        when(v?.id){
            R.id.imgHome ->{
                Navigation.findNavController(requireView()).navigate(R.id.go_home)
            }
            R.id.imgShareMsg->{
                // Locked before launching, so a second tap cannot open another share.
                isClick =false
                share("com.facebook.orca")
            }
            R.id.imgShareInsta ->{
                isClick =false
                share("com.instagram.android")
            }
            R.id.imgShareFacebook ->{
                isClick =false
                share("com.facebook.katana")
            }
            R.id.imgShareTwitter -> {
                isClick =false
                share("com.twitter.android")
            }
            R.id.imgMore -> {
                isClick =false
                moreShare()
            }
            R.id.btnRate -> {
                isClick =false
                // Written before launching, so the prompt is hidden on the next resume whatever
                // the outcome.
                PrefsHelper.write("value_rate",1)
                if (rate >=4) {
                    rateApp()
                }else{
                    sendMail()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hidden while the fragment is stopped; onResume decides visibility again.
        binding.groupRate.visibility =View.INVISIBLE
    }

    private fun sendMail() {
        // A mailto URI with ACTION_SENDTO limits handlers to mail apps.
        val i = Intent(Intent.ACTION_SENDTO)
        i.type = "text/plain"
        i.data = Uri.parse("mailto:feedback@mailhost.example")
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_mail))
        startActivity(Intent.createChooser(i, getString(R.string.send_mail)))
    }

    private fun rateApp() {
        val uri: Uri = Uri.parse("market://details?id=${requireContext().packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the back stack; the document and multiple-task
        // flags open it in a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
            )
        }

    }

    private fun share(packageName : String) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_STREAM, fileUri)
        share.type = "image/*"
        // Targets one installed app; if it is absent, startActivity throws
        // ActivityNotFoundException.
        share.setPackage(packageName)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(share)
        } catch (e: ActivityNotFoundException) {
            // Nothing was launched, so no onResume will follow; taps are unlocked here.
            isClick = true
            Toast.makeText(context, "Please Install App", Toast.LENGTH_LONG).show()
        }
    }

    private fun moreShare() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type ="image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // The chooser lets the user pick any app that accepts images; taps stay locked until
        // onResume.
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }
}
