/*
 * Shows a screen of edit-type buttons plus a native ad, and decides how each button click leads to
 * the photo-selection destination. A click stores the button's tag, then either navigates right
 * away or first shows a bottom sheet whose Allow button runs a permission check. Navigation always
 * sends the stored tag under the key "tag_click", so tagClick has to be set before navigation
 * runs. A granted permission result with request code 5 also navigates, using whatever tag the
 * last click stored.
 */
package com.misalia.portrainphotospiral.ui.main.choosetypeedit

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dodo.controlad.admob.NativeAdAdmob
import com.dodo.controlad.admob.ShowNativeAdsAdmobListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.databinding.FragmentChooseTypeEditBinding
import com.misalia.portrainphotospiral.ui.base.BaseFragment
import com.misalia.portrainphotospiral.utils.onTouchEffectTextView
import com.misalia.portrainphotospiral.utils.onTouchEffectView
import com.misalia.portrainphotospiral.utils.setColorStatusBarBlack

class ChooseTypeEditFragment : BaseFragment<FragmentChooseTypeEditBinding>(
    R.layout.fragment_choose_type_edit
) {
    /**
     * Tag of the last clicked button; stays empty until the first click.
     */
    private var tagClick: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setColorStatusBarBlack(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Hands this fragment to the layout's binding variable so layout expressions can call
        // onClick.
        binding.fgmTypeEdit = this
        onTouchEffectView(binding.btnPortrait)
        onTouchEffectView(binding.btnSpiral)
        onTouchEffectView(binding.btnDrip)
        onTouchEffectTextView(binding.btnTrend)
        onTouchEffectView(binding.btnEdit)
        // The listener callbacks are empty, so whether the ad loads, is not shown or fails changes
        // nothing else on this screen.
        NativeAdAdmob.getAdmobNative(
            requireActivity(),
            getString(R.string.id_admob_adsnative),
            binding.framelayoutAdsNative,
            1,
            true,
            object : ShowNativeAdsAdmobListener {
                override fun onLoadAdsNativeAdmobCompleted() {
                }

                override fun onLoadAdsNativeAdmoNotShow() {
                }

                override fun onLoadAdsNativeAdmobFail() {
                }
            })
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 5) {
            // Denied or empty results fall through, and the user stays on this screen.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                navigation()
            }
        }
    }

    private fun openDialogGrant() {
        val bottomSheetView = layoutInflater.inflate(
            R.layout.fragment_grant_accsess, null
        )
        val mBottomSheetDialog = BottomSheetDialog(requireContext())
        mBottomSheetDialog.setContentView(bottomSheetView)
        // The !! makes this throw if the inflated sheet has no btnAllow view.
        val btnAllow = mBottomSheetDialog.findViewById<TextView>(R.id.btnAllow)!!
        onTouchEffectTextView(btnAllow)
        btnAllow.setOnClickListener {
            // Navigation happens only when checkPerRaW passes true to its callback.
            checkPerRaW {
                if (it) {
                    navigation()
                }
            }
            // The sheet is dismissed right after the check starts, whatever its result.
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.show()
    }

    internal fun navigation() {
        val bundle = Bundle()
        bundle.putString("tag_click", tagClick)
        navigateGo(R.id.go_select_photo, bundle)
    }


    fun onClick(btn: View) {
        // tag is nullable, so a missing tag becomes the text "null" here.
        tagClick = btn.tag.toString()
        // A true result shows the grant sheet first; a false result navigates at once.
        if (permissionReadWriteExternal()) {
            openDialogGrant()
        } else {
            navigation()
        }
    }

}
