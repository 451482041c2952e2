/*
 * Draws expanding, fading circles behind the layout's children. init adds four full-size
 * RippleView children at the front of the child list and builds one AnimatorSet. For each ring,
 * that set scales X and Y from 0 to 1 and fades alpha from 1 to 0, repeating forever with
 * staggered start delays. startRippleAnimation and stopRippleAnimation switch the set on and off,
 * using animationRunning to ignore repeated calls.
 */
package com.syvodor.cabo.utils.customviews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

/**
 * A RelativeLayout that draws rings spreading out from its centre behind its children while
 * startRippleAnimation runs (the scan and voice screens). Callers stop it by ending animatorSet and
 * clearing animationRunning.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Guards start and stop so that calling either twice in a row does nothing the second time.
     */
    var animationRunning = false
    val animatorSet = AnimatorSet()

    /**
     * A single Paint shared by every ring, so all rings have the same colour and differ only
     * through their animated alpha and scale.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = RIPPLE_COLOR
    }
    private val rippleViews = ArrayList<RippleView>()

    init {
        val animators = ArrayList<Animator>()
        // 3000 / 4 = 750 ms; the rings start at 0, 750, 1500 and 2250 ms, so a new ring begins
        // every 750 ms.
        val delay = DURATION / RIPPLE_COUNT
        for (i in 0 until RIPPLE_COUNT) {
            val rippleView = RippleView(context)
            rippleView.visibility = View.INVISIBLE
            // the rings sit behind the layout's own children
            addView(rippleView, i, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            rippleViews.add(rippleView)
            animators.add(ripple(rippleView, "scaleX", 0f, 1f, i * delay))
            animators.add(ripple(rippleView, "scaleY", 0f, 1f, i * delay))
            animators.add(ripple(rippleView, "alpha", 1f, 0f, i * delay))
        }
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(animators)
    }

    private fun ripple(view: View, property: String, from: Float, to: Float, delay: Long) =
        ObjectAnimator.ofFloat(view, property, from, to).apply {
            // INFINITE with RESTART makes each ring jump back to scale 0 and full alpha and grow
            // again, with no end of its own.
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            startDelay = delay
            duration = DURATION
        }

    fun startRippleAnimation() {
        if (!animationRunning) {
            // The rings start INVISIBLE and are shown only here, so nothing is drawn before the
            // first start.
            rippleViews.forEach { it.visibility = View.VISIBLE }
            animatorSet.start()
            animationRunning = true
        }
    }

    fun stopRippleAnimation() {
        if (animationRunning) {
            animatorSet.end()
            animationRunning = false
        }
    }

    private inner class RippleView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            // The circle fits the shorter side; scaling happens around the view's centre, so the
            // ring grows outward from the layout's middle.
            val radius = minOf(width, height) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }

    companion object {
        private const val RIPPLE_COUNT = 4
        private const val DURATION = 3000L
        private const val RIPPLE_COLOR = 0x331E88E5
    }
}
