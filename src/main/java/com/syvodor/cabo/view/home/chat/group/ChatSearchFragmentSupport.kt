/*
 * Supplies two callbacks: an error consumer that prints each throwable, and a creator that
 * rebuilds a TrackSelectionOverride from a Bundle holding a nested track-group bundle and an int
 * array of track indices. The companion adds a helper that writes four int values into a map in
 * one call.
 */
package com.syvodor.cabo.view.home.chat.group

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.common.collect.ImmutableList
import com.google.common.primitives.Ints
import io.reactivex.functions.Consumer

class ChatSearchFragmentSupport : Consumer<Throwable>, Bundleable.Creator<TrackSelectionOverride> {
    override fun accept(t: Throwable) {
        println("" + t)
    }

    /**
     * Needs both the group bundle and the index array to be present; if either is missing, the !!
     * throws NullPointerException.
     */
    override fun fromBundle(bundle: Bundle): TrackSelectionOverride {
        // The track group is stored as a nested bundle
        val groupBundle = bundle.getBundle(Integer.toString(0, 36))!!
        // A missing format list becomes an empty list rather than null.
        val formats =
                groupBundle.getParcelableArrayList<Bundle>(TrackGroup.keyForField(0))?.let {
                    BundleableUtil.fromBundleList(Format.CREATOR, it)
                }
                        ?: ImmutableList.of<Format>()
        val trackGroup =
                TrackGroup(
                        groupBundle.getString(TrackGroup.keyForField(1), ""),
                        *formats.toTypedArray()
                )
        return TrackSelectionOverride(trackGroup,
                Ints.asList(*bundle.getIntArray(Integer.toString(1, 36))!!))
    }

    companion object {
        @JvmStatic
        fun putIntEntries(
                first: Int,
                hashMap: HashMap<String, Int>,
                firstKey: String,
                second: Int,
                secondKey: String,
                third: Int,
                thirdKey: String,
                fourth: Int,
                fourthKey: String
        ) {
            // Puts run in argument order, so a repeated key keeps the later value: with firstKey
            // equal to thirdKey, the map holds third.
            hashMap[firstKey] = first
            hashMap[secondKey] = second
            hashMap[thirdKey] = third
            hashMap[fourthKey] = fourth
        }
    }
}
