/*
 * Completes the location step of ScanFragment's scan start-up. Dexter calls exactly one of these
 * methods per check. Every outcome either starts scanning through the view model, posts a view
 * state for the fragment's observer, or shows an alert.
 */
package com.syvodor.cabo.view.home.scan

import android.content.Context
import android.location.LocationManager
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.syvodor.cabo.R

/**
 * Dexter callback of ScanFragment.checkLocationPermission: scans when location is on, otherwise
 * posts LocationTurnedOff; a denial posts LocationDenied, a permanent one offers the app settings.
 */
class ScanFragmentLocationPermissionListener(private val fragment: ScanFragment) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        val manager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the GPS provider or the network provider being enabled is enough to start
        // scanning.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            fragment.viewModel.startScanning()
        } else {
            // Posted rather than set, so the state reaches the observer on the main thread.
            fragment.viewModel.viewState.postValue(ScanViewState.LocationTurnedOff)
        }
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        if (response.isPermanentlyDenied) {
            // OK opens the app settings, and the other button only dismisses.
            fragment.showAlert(fragment.getString(R.string.location_services_not_enabled),
                fragment.getString(R.string.location_permission_denied_message), fragment.getString(R.string.okay),
                OpenAppSettingsListener(fragment.requireActivity()), fragment.getString(R.string.label_never_mind),
                DismissDialogListener())
        } else {
            fragment.viewModel.viewState.postValue(ScanViewState.LocationDenied)
        }
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
        // Dexter waits until one of the token calls continues or cancels the request, through the
        // OK or never-mind button.
        fragment.showAlert(fragment.getString(R.string.app_name), fragment.getString(R.string.msg_location_permission_rationale),
            fragment.getString(R.string.okay), PermissionContinueListener(token), fragment.getString(R.string.label_never_mind),
            PermissionCancelListener(token))
    }
}
