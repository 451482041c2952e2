// Stand-in for play-services-location, whose fused provider needs Google Play services (absent on this
// machine and under Robolectric): the location entry points this app calls, answered from the platform's
// LocationManager (the device's own providers).
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
