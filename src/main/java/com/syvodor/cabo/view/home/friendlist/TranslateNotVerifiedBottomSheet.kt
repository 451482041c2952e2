/*
 * Shows a bottom sheet with back-translated text and Cancel and Send buttons, and reports the
 * user's choice to a listener as the strings "send" and "dismiss". The label and button text come
 * from companion fields that callers set before the view is created. Once the sheet is shown, it
 * expands when the keyboard appears and reports "dismiss" when it collapses or its view is torn
 * down.
 */
package com.syvodor.cabo.view.home.friendlist

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.syvodor.cabo.databinding.TranslateVerifyedBottomsheetLayoutBinding
import com.syvodor.cabo.utils.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.syvodor.cabo.R

class TranslateNotVerifiedBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Shared by all instances and read only in onViewCreated, so it must be assigned before
         * the sheet's view is created.
         */
        var backTranslatedText: String = ""
        var buttonText: String = ""
    }

    /**
     * Receives "send" and "dismiss". It is cleared in onDetach, so any later call through the safe
     * call does nothing.
     */
    var mListener: ItemClickListener? = null
    var binding: TranslateVerifyedBottomsheetLayoutBinding? = null
    interface ItemClickListener {
        fun onItemClick(item: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TranslateNotVerifiedBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment adds the returned root itself. The
        // binding is nulled in onDestroyView, which is why every later access uses a safe call.
        binding = DataBindingUtil.inflate(
            inflater,
            com.syvodor.cabo.R.layout.translate_verifyed_bottomsheet_layout,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each teardown of the view reports "dismiss", including teardowns not started by the
        // buttons.
        mListener?.onItemClick("dismiss")
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null until the dialog's show listener runs, so layout passes before the sheet is
        // shown expand nothing.
        var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

        dialog?.setOnShowListener { dialog ->
            val behavior = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheetBehavior = BottomSheetBehavior.from(behavior)

            bottomSheetBehavior?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // A collapse counts as a dismissal: the keyboard is hidden and the
                        // listener is told "dismiss".
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            hideKeyboard(this@TranslateNotVerifiedBottomSheet)
                            mListener?.onItemClick("dismiss")
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            hideKeyboard(this@TranslateNotVerifiedBottomSheet)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }

        // Add a global layout listener to detect keyboard visibility
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // This is the height the window loses below the visible frame. For example, a 2000 px
            // root with a 1200 px tall visible frame gives 800, which passes the 500 check and
            // expands the sheet.
            val keypadHeight = screenHeight - (rect.bottom - rect.top)

            if (keypadHeight > 500) { // keyboard is opened
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding?.btnSend?.setText(buttonText)

        binding?.textView8?.setText(backTranslatedText)

        binding?.btnCancel?.setOnClickListener {
            hideKeyboard(this@TranslateNotVerifiedBottomSheet)
            mListener?.onItemClick("dismiss")
        }

        binding?.btnSend?.setOnClickListener {
            // "send" is reported before "dismiss", so the listener can act on the send before
            // closing.
            mListener?.onItemClick("send")
            hideKeyboard(this@TranslateNotVerifiedBottomSheet)
            mListener?.onItemClick("dismiss")
        }
    }
}
