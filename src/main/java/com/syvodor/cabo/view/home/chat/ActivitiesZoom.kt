/*
 * Shows a screen that only inflates activity_zoom and holds no state or logic of its own.
 */
package com.syvodor.cabo.view.home.chat

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syvodor.cabo.R

class ActivitiesZoom : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom)
    }
}
