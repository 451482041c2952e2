/*
 * Shows the images shared in a group chat. onCreate reads a JSON string from the "imageList"
 * argument, and onViewCreated parses it with Gson and gives the list to a SharedImageAdapter. It
 * also wires the toolbar's back controls and title. The binding lives only between onCreateView
 * and onDestroyView, so all view access goes through null-safe calls.
 */
package com.syvodor.cabo.view.home.chat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentGroupSharedContentBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.google.gson.Gson

class ViewAllSharedContentFragment : RegularBaseFragment(R.layout.fragment_group_shared_content, false) {

    /**
     * Scoped to the activity, so this is the same ChatListViewModel instance that other fragments
     * in that activity receive.
     */
    private val viewModel : ChatListViewModel by activityViewModels()
    override fun getViewModelClass(): ViewModel = viewModel
    var binding : FragmentGroupSharedContentBinding?=null
    var mImageList : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, which later skips adapter setup entirely.
        mImageList = arguments?.getString("imageList") ?: ""

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_shared_content, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.toolbar?.findViewById<ImageView>(R.id.iv_back)
            ?.setOnClickListener {
                // Goes to the home screen with isLoggedIn set to true, then logs a "logo_click"
                // analytics event.
                navigateWithBundle(
                    R.id.action_message_fragment_to_home_fragment,
                    bundleOf("isLoggedIn" to true)
                )

                FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
            }

        binding?.toolbar?.findViewById<TextView>(R.id.tv_content)?.text =
            getString(R.string.group_shared_content)

        binding?.toolbar?.findViewById<ImageView>(R.id.iv_right_icon)?.visibility = View.GONE
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.btn_back_toolbar)
            ?.setOnClickListener {
                // Uses the deprecated onBackPressed, which is why the method carries the
                // deprecation suppression.
                requireActivity().onBackPressed()
            }

        // The image list arrives as a JSON array of strings
        if (mImageList != "") {
            // For example, ["a.jpg","b.jpg"] yields a two-element list; the result is cast without
            // element type checks.
            val jsonObject = Gson().fromJson(mImageList, ArrayList::class.java) as ArrayList<String>
            if (jsonObject.isNotEmpty()) {
                // An empty JSON array leaves the recycler view with no adapter.
                binding?.groupSharedRecyclerview?.adapter = SharedImageAdapter(ArrayList(jsonObject))
            }
        }
    }



}
