/*
 * Builds eight vertical sections at construction time, each an invisible CircleImageView over a
 * one-line TextView. They are added as children and exposed as sectionList in the same order.
 * onMeasure lets every section take up to the layout's full size. onLayout puts their centres on
 * one circle, starting at the top and going clockwise at equal angles. SECTION_COUNT therefore
 * sets both how many sections exist and how far apart they are.
 */
package com.syvodor.cabo.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvodor.cabo.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.cos
import kotlin.math.sin

/**
 * Places a ring of empty sections around its centre (the scan screen's circle). Each section holds an
 * avatar (R.id.img, hidden until a person fills it) above a language label (R.id.languageCenterName);
 * callers fill them in the order of sectionList.
 */
class CircularIconLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    val sectionList: List<View>

    init {
        val sections = ArrayList<View>(SECTION_COUNT)
        for (i in 0 until SECTION_COUNT) {
            val section = LinearLayout(context)
            section.orientation = LinearLayout.VERTICAL
            section.gravity = Gravity.CENTER_HORIZONTAL
            val img = CircleImageView(context)
            img.id = R.id.img
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            // INVISIBLE rather than GONE keeps the icon's space reserved, so the label under it
            // stays where it will be once the avatar appears.
            img.visibility = View.INVISIBLE
            section.addView(img, LinearLayout.LayoutParams(dp(ICON_SIZE_DP), dp(ICON_SIZE_DP)))
            val language = TextView(context)
            language.id = R.id.languageCenterName
            language.gravity = Gravity.CENTER
            language.maxLines = 1
            language.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            section.addView(language, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(section)
            sections.add(section)
        }
        // Because sections are added as children in this same loop, sectionList[i] is child i, and
        // sectionList[0] is the section placed at the top.
        sectionList = sections
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        for (i in 0 until childCount) {
            // Each child gets AT_MOST with the layout's full size, so a section is never measured
            // larger than the layout itself.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST))
        }
        // resolveSize returns the spec size for EXACTLY and AT_MOST, so the layout takes the whole
        // space its parent offers.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val centerX = (r - l) / 2.0
        val centerY = (b - t) / 2.0
        // This is the largest side of any measured child, or 0 with no children; it depends on
        // onMeasure having measured every child already.
        val maxChild = (0 until childCount).maxOfOrNull { maxOf(getChildAt(it).measuredWidth, getChildAt(it).measuredHeight) } ?: 0
        // the sections' centres lie on a circle that keeps them inside the layout
        val radius = minOf(centerX, centerY) - maxChild / 2.0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // the first section sits at the top, the others follow clockwise
            val angle = Math.toRadians(360.0 * i / childCount - 90.0)
            // Subtracting half the child's size turns the point on the circle into the child's
            // top-left corner, so the circle passes through the child's centre.
            val x = (centerX + radius * cos(angle) - child.measuredWidth / 2.0).toInt()
            val y = (centerY + radius * sin(angle) - child.measuredHeight / 2.0).toInt()
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }

    companion object {
        private const val SECTION_COUNT = 8
        private const val ICON_SIZE_DP = 48
    }
}
