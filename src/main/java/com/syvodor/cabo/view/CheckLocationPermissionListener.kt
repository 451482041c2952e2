/*
 * Handles the three Dexter results for a location permission request, routing each to a settings
 * check, a location read or a user alert. On grant it first asks LocationManager whether the GPS
 * or network provider is on. If both are off, it starts a settings check whose failure goes to
 * LocationSettingsFailureListener. Otherwise it rechecks the permission and reads the fused last
 * location. Grant and denial each log an analytics event after their branch finishes. The
 * rationale path logs nothing and passes the Dexter token to the alert's listeners.
 */
package com.syvodor.cabo.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Dexter callback for the location permission. It either prompts for location settings or reads
 * the last location, and shows alerts on denial. itActivity goes only to OpenAppSettingsListener.
 */
class CheckLocationPermissionListener(
    private val activity: MainActivity,
    private val itActivity: MainActivity,
) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        val manager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The settings branch runs only when both providers are off; if either GPS or network is
        // on, the last location is read directly.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            // Location providers are off: check the settings so the failure listener can prompt the user
            val locationRequest = LocationRequest.create().apply {
                // These 5000 ms intervals at balanced power only describe the request sent to the
                // settings check; no location updates are requested here.
                interval = 5000
                fastestInterval = 5000
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }
            val builder = LocationSettingsRequest.Builder()
            val requests: MutableList<LocationRequest> = ArrayList()
            requests.add(locationRequest)
            val settingsRequest = builder.addAllLocationRequests(requests).build()
            val client = LocationServices.getSettingsClient(activity)
            val task = client.checkLocationSettings(settingsRequest)
            // Only failure is handled, so if the settings already satisfy the request nothing
            // further happens here.
            task.addOnFailureListener(LocationSettingsFailureListener(activity))
        } else {
            val client: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity)
            // The fused client needs fine or coarse permission granted. If neither is granted, no
            // location is read and only the analytics event follows.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // lastLocation can complete with a null location when no fix is cached.
                // MainActivityLambda6 receives whatever result arrives.
                val task = client.lastLocation
                task.addOnSuccessListener(
                    MainActivityLambda6(
                        activity, 0
                    )
                )
            }
        }
        // Logged on every grant, whichever branch ran.
        FBAnalyticsHelper.logEvent(
            activity, "location_permission_allow"
        )
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        // The alert appears only for a permanent denial while activity.isDenied is false; any
        // other denial just logs the event.
        if (response.isPermanentlyDenied && !activity.isDenied) {
            activity.showAlert(
                activity.getString(R.string.label_permission_denied_permanently),
                activity.getString(R.string.msg_permission_denied_permanently),
                activity.getString(R.string.label_go_to_settings),
                OpenAppSettingsListener(
                    itActivity
                ),
                activity.getString(R.string.label_never_mind),
                DeniedDismissListener(
                    activity
                )
            )
        }
        FBAnalyticsHelper.logEvent(
            activity, "location_permission_deny"
        )
    }

    /**
     * The token is not resolved here; it is handed to the alert's listeners, which either ask
     * again or cancel, and it may be null.
     */
    override fun onPermissionRationaleShouldBeShown(
        request: PermissionRequest?,
        token: PermissionToken?
    ) {
        activity.showAlert(
            activity.getString(R.string.label_alert),
            activity.getString(R.string.msg_location_permission_rationale),
            activity.getString(R.string.label_ask_again),
            ContinuePermissionListener(
                token
            ),
            activity.getString(R.string.label_never_mind),
            CancelPermissionListener(
                activity,
                token
            )
        )
    }
}
