/*
 * Runs the nearby-people scan screen. The view model is resolved lazily from this fragment's own
 * store through the provider classes, and the binding exposes the fragment and view model to the
 * layout. Starting a scan is a chain: SetupUiClickListener handles Bluetooth,
 * checkLocationPermission and its Dexter listener handle the permission, and turnOnLocation checks
 * the location settings. Only then does the view model start scanning. System dialogs report back
 * by request code: 2 for the Bluetooth permissions, 1010 for Bluetooth and 1020 for location. Four
 * observers push view state, the scanning flag, results and the profile back into the views.
 */
package com.syvodor.cabo.view.home.scan

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.karumi.dexter.Dexter
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.FragmentScanBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * People nearby: a tap on the own picture checks network, profile photo, Bluetooth and location, then
 * scans; each person found fills a circle and the horizontal list, and a tap on one opens the chat
 * (a friend) or offers to send a chat request.
 */
@AndroidEntryPoint(RegularBaseFragment::class)
class ScanFragment : Hilt_ScanFragment(R.layout.fragment_scan, false), OnListItemClickListener,
    AddGroupBottomSheet.AddGroupBottomSheetInterface {

    /**
     * Resolved once, without locking, on first access. The store, extras and factory providers all
     * share it, so they use the same owner.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentOwnerProvider(this)))

    /**
     * Created on first access to viewModel, which onCreateView triggers through the binding.
     */
    val viewModel: ScanViewModel by createViewModelLazy(
        ScanViewModel::class,
        ViewModelStoreProvider(ownerDelegate),
        ViewModelCreationExtrasProvider(ownerDelegate),
        ViewModelFactoryProvider(this, ownerDelegate)
    )

    var binding: FragmentScanBinding? = null
    /**
     * Cancelled in onDestroyView, before the binding is cleared.
     */
    var animation: ObjectAnimator? = null
    var backgrounJob: Job? = null
    var optionSheet: AddGroupBottomSheet? = null

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan, container, false)
        // The lifecycle owner lets LiveData in layout expressions update the views.
        binding?.fragment = this
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Item taps in the horizontal list come back to onListItemClick.
        viewModel.scanResultAdapter.onClick = this
        binding?.scanCardView?.setOnClickListener(SetupUiClickListener(this))
        binding?.addButton?.setOnClickListener(ScanClickListener(this, 0))

        viewModel.viewState.observe(viewLifecycleOwner, ScanFragmentStateObserver(this, 0))
        viewModel.isScanning.observe(viewLifecycleOwner, ScanFragmentObserver(this, 0))
        viewModel.scanResult.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.caboRepository.getLoggedInUserLiveData().observe(viewLifecycleOwner, ScanFragmentProfileObserver(this, 0))
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("Scan page", requireActivity())
    }

    override fun onDestroyView() {
        // The animation and job are stopped before the binding is nulled, and super runs last.
        animation?.cancel()
        backgrounJob?.cancel()
        binding = null
        super.onDestroyView()
    }

    /**
     * count is the number of people found while scanning, -1 once scanning has stopped.
     */
    fun updateScanResultText(count: Int) {
        // For example, count 3 shows "searching" plus the people-found plural for 3. A count of -1
        // changes only scanTextView and leaves the last result text as it was.
        if (count == -1) {
            binding?.scanTextView?.text = getString(R.string.scan_tap_to_scan)
        } else {
            binding?.scanTextView?.text = getString(R.string.scan_searching)
            // count is passed twice: once to pick the plural form and once as the format argument.
            binding?.textViewSearchResult?.text = resources.getQuantityString(R.plurals.scan_people_found, count, count)
        }
    }

    /**
     * Fills the circles in order with the people found; the body is ObserveDataSuspendLambda.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun observeDataFlows(circleUIItemsFlow: Flow<View>?, scanResultFlow: Flow<Any?>) {
        // The results flow is cast without a check, so its elements are assumed to be Friend.
        ObserveDataSuspendLambda(circleUIItemsFlow, scanResultFlow as Flow<Friend>, this).invokeSuspend()
    }

    /**
     * Bluetooth is on: asks for the location permission, then scans when location is on.
     */
    fun checkLocationPermission() {
        // The outcome is delivered to ScanFragmentLocationPermissionListener.
        Dexter.withContext(requireActivity())
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(ScanFragmentLocationPermissionListener(this))
            .check()
    }

    /**
     * Without the location permission it asks for it again; otherwise it asks the system to turn
     * location on, scanning when it is on and resolving through request 1020 when it is off.
     */
    fun turnOnLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission()
            return
        }
        // Both intervals are 5000 ms at balanced power. The request only describes the needs for
        // the settings check; no location updates are requested here.
        val locationRequest = LocationRequest.create().apply {
            interval = 5000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        // Failure is passed to ResolutionFailureListener, and its result comes back in
        // onActivityResult under 1020.
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(settingsRequest)
            .addOnSuccessListener { viewModel.startScanning() }
            .addOnFailureListener(ResolutionFailureListener(this))
    }

    /**
     * The connect dialog for someone who is not a friend yet: Connect sends the chat request.
     */
    fun showDialogDialog(friend: Friend) {
        val connectDialog = ConnectDialog(requireActivity())
        connectDialog.name.text = Utils.getDisplayName(friend)
        // A missing primary language is looked up as "".
        connectDialog.language.text = Utils.getLanguageMapWithCode(requireActivity(), friend.primaryLanguage ?: "").displayName
        // The image is decoded at 300x300, and the placeholder shows until it loads.
        Glide.with(connectDialog.profileImage)
            .load(Utils.getProperImageUrl(friend.imageName))
            .placeholder(R.drawable.placeholder_image).override(300, 300)
            .into(connectDialog.profileImage)
        // A null action makes the close icon only dismiss, while Connect runs
        // SendConnectionRequestAction before dismissing.
        connectDialog.closeIcon.setOnClickListener(ConnectDialog.DismissClickListener(null, connectDialog))
        connectDialog.connectButton.setOnClickListener(ConnectDialog.DismissClickListener(SendConnectionRequestAction(friend, this), connectDialog))
        connectDialog.create().show()
    }

    /**
     * A tap on a person in the horizontal list, handled as a tap on their circle.
     */
    override fun onListItemClick(obj: Any?, view: View?, position: Int) {
        (obj as? Friend)?.let { HandleScanResultClickListener(it, this).onClick(view) }
    }

    /**
     * The choice made in the "+" sheet (ScanClickListener): the same screens as from the chat search.
     */
    override fun callbackMethod(value: String) {
        // Values not listed here are ignored.
        when (value) {
            "fromInvite" -> navigate(R.id.action_navigation_search_chat_group_list_to_inviteGroupBottomSheet)
            "fromSendChat" -> navigateWithBundle(
                R.id.action_navigation_search_chat_group_list_to_sendMessageBottomSheetFragment,
                bundleOf("fromSendChatNonCabo" to false)
            )
            "fromSendChatNonCabo" -> navigateWithBundle(
                R.id.action_navigation_search_chat_group_list_to_inviteNonCaboMainScreen,
                bundleOf("fromSendChatNonCabo" to true)
            )
            "createGroup" -> navigate(R.id.actionAddMessageGroup)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 2: the Bluetooth permissions asked for by SetupUiClickListener
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            viewModel.performScan()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Bluetooth turned on: check again from the Bluetooth state
            1010 -> if (resultCode == Activity.RESULT_OK) viewModel.performScan()
            // location turned on through the settings resolution
            1020 -> {
                if (resultCode == Activity.RESULT_OK) viewModel.startScanning()
                else viewModel.viewState.postValue(ScanViewState.LocationDenied)
            }
        }
    }
}
