/*
 * Builds a tooltip as a chain of setters: on() wraps the anchor view, each setter stores one field
 * and returns the builder, and show() reads every field in one pass. show() puts a rounded
 * TextView inside a PopupWindow and measures it. It then works out an offset from the anchor and
 * shows the popup with showAsDropDown, optionally fading it in and posting a delayed close. The
 * TooltipView it returns owns the popup, and ViewTooltip.close() forwards to the most recently
 * shown one.
 */
package com.syvodor.cabo.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A text bubble shown beside a view: built with [on], configured in a chain and shown with
 * [show], which returns the [TooltipView] that closes it again.
 */
class ViewTooltip private constructor(private val view: View) {

    /**
     * The side of the anchor the bubble goes on; LEFT and RIGHT shift it sideways, TOP and BOTTOM
     * shift it vertically.
     */
    enum class Position { LEFT, RIGHT, TOP, BOTTOM }

    /**
     * For TOP and BOTTOM it lines up horizontal edges (START = left edges match). For LEFT and
     * RIGHT it lines up vertical edges (START = top edges match).
     */
    enum class ALIGN { START, CENTER, END }

    /**
     * show() passes an empty onEnd to animateEnter, while TooltipView.close() passes the dismiss
     * of the popup to animateExit.
     */
    interface TooltipAnimation {
        fun animateEnter(view: View, onEnd: () -> Unit)
        fun animateExit(view: View, onEnd: () -> Unit)
    }

    class FadeTooltipAnimation(private val fadeDuration: Long = 400L) : TooltipAnimation {
        override fun animateEnter(view: View, onEnd: () -> Unit) {
            // Alpha is forced to 0 first, so the fade always starts from invisible even when the
            // view was left opaque.
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(fadeDuration).withEndAction(onEnd).start()
        }

        override fun animateExit(view: View, onEnd: () -> Unit) {
            view.animate().alpha(0f).setDuration(fadeDuration).withEndAction(onEnd).start()
        }
    }

    private var position = Position.BOTTOM
    private var align = ALIGN.CENTER
    /**
     * Only the sum of the two arrow margins is used, as the pixel gap between anchor and bubble;
     * source 4 and target 6 give a 10 px gap.
     */
    private var arrowSourceMargin = 0
    private var arrowTargetMargin = 0
    private var text: String = ""
    private var textSizeSp = 14f
    private var color = Color.BLACK
    private var clickToHide = false
    private var textGravity = Gravity.START
    private var autoHide = true
    /**
     * Milliseconds until the automatic close; autoHide(flag, duration) always sets both values
     * together.
     */
    private var duration = 4000L
    private var animation: TooltipAnimation? = null
    /**
     * Holds only the latest show() result; after a second show(), close() no longer reaches the
     * first bubble.
     */
    private var tooltipView: TooltipView? = null

    fun position(position: Position) = apply { this.position = position }
    fun align(align: ALIGN) = apply { this.align = align }
    fun arrowSourceMargin(margin: Int) = apply { arrowSourceMargin = margin }
    fun arrowTargetMargin(margin: Int) = apply { arrowTargetMargin = margin }
    fun text(text: String) = apply { this.text = text }
    fun textSize(size: Float) = apply { textSizeSp = size }
    fun color(color: Int) = apply { this.color = color }
    fun clickToHide(clickToHide: Boolean) = apply { this.clickToHide = clickToHide }
    fun textGravity(gravity: Int) = apply { textGravity = gravity }
    fun autoHide(autoHide: Boolean, duration: Long) = apply {
        this.autoHide = autoHide
        this.duration = duration
    }
    fun tooltipAnimation(animation: TooltipAnimation) = apply { this.animation = animation }

    fun show(): TooltipView {
        val context = view.context
        // 10 dp converted to pixels, used both as the inner padding and as the corner radius of
        // the bubble.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
        val textView = TextView(context).apply {
            text = this@ViewTooltip.text
            // The text is always white, whatever background colour was chosen.
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            gravity = textGravity
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(this@ViewTooltip.color)
                cornerRadius = padding.toFloat()
            }
        }
        val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent drawable replaces the popup's own background, so only the rounded
        // GradientDrawable is visible.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = false
        val tooltip = TooltipView(popup, textView, animation)
        tooltipView = tooltip
        if (clickToHide) textView.setOnClickListener { tooltip.close() }

        // The bubble is measured first so it can be placed against the anchor's edges.
        val maxWidth = view.rootView.width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        // AT_MOST lets long text wrap at maxWidth, while the unspecified height lets the bubble
        // grow to fit the wrapped lines.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = textView.measuredWidth
        val height = textView.measuredHeight
        val margin = arrowSourceMargin + arrowTargetMargin
        // Example: anchor 200 px wide, bubble 120 px: START gives 0, CENTER gives 40 and END gives
        // 80.
        val alignedX = when (align) {
            ALIGN.START -> 0
            ALIGN.CENTER -> (view.width - width) / 2
            ALIGN.END -> view.width - width
        }
        // showAsDropDown measures from the anchor's bottom edge, so these offsets reach upward.
        // With an anchor 60 px tall and a bubble 40 px tall, START gives -60 (tops aligned),
        // CENTER gives -50 (centres aligned) and END gives -40 (bottoms aligned).
        val alignedY = when (align) {
            ALIGN.START -> -view.height
            ALIGN.CENTER -> -(view.height + height) / 2
            ALIGN.END -> -height
        }
        val (x, y) = when (position) {
            // Example: anchor 60 px, bubble 40 px, margin 10 gives y = -110, which puts the
            // bubble's bottom 10 px above the anchor's top.
            Position.TOP -> alignedX to -(view.height + height + margin)
            Position.BOTTOM -> alignedX to margin
            Position.LEFT -> -(width + margin) to alignedY
            Position.RIGHT -> (view.width + margin) to alignedY
        }
        // An anchor with no window token is not attached, so nothing is shown; the returned
        // TooltipView then reports isShowing as false, and close() on it does nothing.
        if (view.windowToken != null) {
            popup.showAsDropDown(view, x, y, Gravity.NO_GRAVITY)
            animation?.animateEnter(textView) {}
            // The delayed close goes through close(), which returns early once the popup is gone,
            // so an earlier click or manual close leaves this call with nothing to do.
            if (autoHide) textView.postDelayed({ tooltip.close() }, duration)
        }
        return tooltip
    }

    fun close() {
        tooltipView?.close()
    }

    /** The shown bubble; close() removes it (with the exit animation when one was set). */
    class TooltipView(
        private val popup: PopupWindow,
        val textView: TextView,
        private val animation: TooltipAnimation?
    ) {
        val isShowing: Boolean get() = popup.isShowing

        fun close() {
            // Returning when the popup is already gone also keeps a second close() from starting
            // the exit animation again.
            if (!popup.isShowing) return
            val exit = animation
            // The popup is dismissed only when the fade ends, and only if it is still showing by
            // then.
            if (exit != null) exit.animateExit(textView) { if (popup.isShowing) popup.dismiss() }
            else popup.dismiss()
        }
    }

    companion object {
        fun on(view: View): ViewTooltip = ViewTooltip(view)
    }
}
