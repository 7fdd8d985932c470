/*
 * Bottom sheet that inflates its preview layout and has Glide load the file named by the "path"
 * argument into imgPreview. Glide.with(this) ties the load to this fragment's lifecycle.
 */
package com.misalia.portrainphotospiral.ui.main.selectphoto.fragment_detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misalia.portrainphotospiral.databinding.FragmentDetailImageBinding
import java.io.File

/**
 * Preview sheet opened by a long press in the gallery. It shows the image at the "path" argument.
 */
class DetailImageFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentDetailImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailImageBinding.inflate(inflater, container, false)
        Glide.with(this)
            .load(Uri.fromFile(File(arguments?.getString("path")!!)))
            .into(binding.imgPreview)
        return binding.root
    }
}
