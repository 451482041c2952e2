/*
 * Fills in one scan-result circle per emitted value: each value is a list whose first item is the
 * circle View and whose second is the Friend for it. The image is shown, bounced, given a click
 * handler for that friend and loaded with a placeholder, and the friend's language name is
 * written. Setting the tag afterwards makes later values for the same circle do nothing.
 */
package com.syvodor.cabo.view.home.scan

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Utils

import kotlinx.coroutines.flow.FlowCollector

class CircleUiCollector(private val fragment: ScanFragment): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = 
        value.let { it as List<*>}.let { dataList ->
            val circle = dataList[0] as View
            val friend = dataList[1] as Friend
            // the tag marks a circle that has already been filled in
            if(circle.tag == null) {
                circle.findViewById<ImageView>(R.id.img).visibility = View.VISIBLE
                Utils.getBounceAnimation(circle.findViewById<ImageView>(R.id.img), 1, 300).start()
                circle.findViewById<ImageView>(R.id.img).setOnClickListener(HandleScanResultClickListener(friend, fragment))

                Glide.with(circle.findViewById<ImageView>(R.id.img))
                    .load(Utils.getProperImageUrl(friend.imageName))
                    .placeholder(R.drawable.placeholder_image).override(300,300).into(
                        circle.findViewById<ImageView>(R.id.img)
                    )

                // primaryLanguage and the lookup result are both force-unwrapped, so an unknown
                // language throws here before the tag is set.
                circle.findViewById<TextView>(R.id.languageCenterName).text =
            Utils.getLanguageMapWithCode(fragment.requireActivity(), friend.primaryLanguage!!)!!.displayName
                circle.tag = true
            }
        }
}
