// Stand-in for play-services-location (see LocationServices): the answer of a satisfied settings check.
package com.google.android.gms.location;

/**
 * Empty here; play-services-location's response also gives getLocationSettingsStates().
 */
public class LocationSettingsResponse {
}
