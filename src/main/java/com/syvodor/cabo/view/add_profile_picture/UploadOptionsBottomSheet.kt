/*
 * Bottom sheet that lets the user pick an image source and passes the choice, "Gallery" or
 * "Camera", to ItemClickListener after dismissing itself, while Cancel only dismisses. The layout
 * is inflated with data binding in onCreateView and its buttons are wired in onViewCreated. The
 * host must assign mListener before a tap. It is cleared in onDetach, so a tap after detach
 * reports nothing.
 */
package com.syvodor.cabo.view.add_profile_picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.UploadOptionsBottomsheetLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UploadOptionsBottomSheet : BottomSheetDialogFragment() {

    private var binding: UploadOptionsBottomsheetLayoutBinding? = null

    /**
     * Assigned by the host; while null, taps only dismiss the sheet.
     */
    var mListener: ItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.upload_options_bottomsheet_layout,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the binding does not keep the destroyed view alive while the fragment
        // itself lives on.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.txtUploadGallery?.setOnClickListener {
            dismissAllowingStateLoss()
            mListener?.onItemClick("Gallery")
        }

        binding?.txtUploadCamera?.setOnClickListener {
            dismissAllowingStateLoss()
            mListener?.onItemClick("Camera")
        }

        binding?.txtCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    interface ItemClickListener {
        fun onItemClick(item: String)
    }

}
