/*
 * A card-style radio option that shows an icon and a text label, styled from XML attributes, and
 * animates between a normal look and a pressed look when its checked state changes. The init block
 * parses the attributes first and then inflates and arranges the content, so the layout uses the
 * parsed values. On touch, a press checks the button, a release calls the stored click listener,
 * and each event then goes to the stored touch listener if one is set. Each setChecked call
 * notifies the registered listeners and then starts four 300 ms animations: elevation, icon tint,
 * text colour and background.
 */
package com.syvodor.cabo.utils.customviews.custom_radio_group

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.syvodor.cabo.R.styleable
import com.google.android.material.card.MaterialCardView
import com.syvodor.cabo.R

/**
 * The defStyleAttr passed to the card is 0, so only the XML attributes and the defaults in
 * parseAttributes shape the look.
 */
class RadioImageButton(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs, 0), RadioCheckable {
  /**
   * These values are the codes compared against iconPosition. TOP is 0, which is also the default
   * that parseAttributes reads.
   */
  val RIGHT = 1
  val BOTTOM = 2
  val LEFT = 3
  val TOP = 0
  var mChecked = false
  /**
   * Being an ArrayList, this accepts the same listener more than once, and each copy is notified
   * on every setChecked call.
   */
  private val mOnCheckedChangeListeners = ArrayList<RadioCheckable.OnCheckedChangeListener>()
  override fun addOnCheckChangeListener(listener: RadioImageGroup.CheckedStateTracker?) {
    if (listener != null) mOnCheckedChangeListeners.add(listener)
  }

  /**
   * Integer division makes the scale whole. At 240 dpi, 240/160 is 1, so dpToPx(8) is 8 px. At 480
   * dpi the scale is 3, so dpToPx(8) is 24 px. Below 160 dpi the scale is 0.
   */
  private fun dpToPx(dp: Int) = (dp * (resources.displayMetrics.densityDpi / 160))
  /**
   * parseAttributes replaces this with "" when the attribute is absent, so "Title" never reaches
   * the view through init.
   */
  var text: String = "Title"
  private var textSize = 14f
  /**
   * The value is in pixels. parseAttributes sets it to dpToPx(24) unless the attribute gives a
   * dimension.
   */
  private var iconSize = 48f
  private var textColor = Color.GRAY
  private var pressedTextColor = Color.BLACK
  private var iconColor = Color.GRAY
  private var pressedIconColor = Color.BLACK
  private var btnBackgroundColor = Color.WHITE
  private var pressedBtnBackgroundColor = Color.WHITE
  /**
   * Any value other than 0 to 3 adds no placement rules, which leaves the inflated layout's own
   * positioning.
   */
  private var iconPosition = 0
  var drawableIcon: Drawable? = null

  private lateinit var textView: TextView
  private lateinit var imageView: AppCompatImageView

  /**
   * The listener is kept here and not handed to View, so it only runs from TouchListener on
   * ACTION_UP.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    mOnClickListener = l
  }

  var mOnClickListener: OnClickListener? = null
  var mOnTouchListener: OnTouchListener? = null

  fun initRadioImageButton() {
    val inflater = LayoutInflater.from(context)
    // Because attachToRoot is true, the inflated views become children of this card. The layout
    // must contain textView and imageView, and their params must be RelativeLayout params for the
    // casts below.
    inflater.inflate(R.layout.radio_image_layout, this, true)
    textView = findViewById(R.id.textView)
    imageView = findViewById(R.id.imageView)

    // An empty label hides the TextView, so the icon is shown alone.
    if (text != "") textView.text = text else textView.visibility = GONE
    strokeWidth = dpToPx(1)
    cardElevation = dpToPx(2).toFloat()
    setStrokeColor(Color.parseColor("#6E727A"))
    setCardBackgroundColor(btnBackgroundColor)
    setContentPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(iconColor))
    // The pixel size is truncated to Int, so 36.6 px becomes 36.
    imageView.layoutParams.height = iconSize.toInt()
    imageView.layoutParams.width = iconSize.toInt()
    imageView.setImageDrawable(drawableIcon)
    textView.setTextColor(textColor)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    val param = imageView.layoutParams as RelativeLayout.LayoutParams
    val paramText = textView.layoutParams as RelativeLayout.LayoutParams

    // Place the icon relative to the text according to iconPosition
    if (iconPosition == TOP) {
      param.addRule(RelativeLayout.ALIGN_PARENT_TOP)
      param.addRule(RelativeLayout.CENTER_HORIZONTAL)
      paramText.addRule(RelativeLayout.BELOW, R.id.imageView)
      paramText.addRule(RelativeLayout.CENTER_HORIZONTAL)
    } else if (iconPosition == BOTTOM) {
      paramText.addRule(RelativeLayout.ALIGN_PARENT_TOP)
      paramText.addRule(RelativeLayout.CENTER_HORIZONTAL)
      param.addRule(RelativeLayout.BELOW, R.id.textView)
      param.addRule(RelativeLayout.CENTER_HORIZONTAL)
    } else if (iconPosition == LEFT) {
      param.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
      param.addRule(RelativeLayout.CENTER_VERTICAL)
      paramText.addRule(RelativeLayout.END_OF, R.id.imageView)
      paramText.addRule(RelativeLayout.CENTER_VERTICAL)
    } else if (iconPosition == RIGHT) {
      paramText.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
      paramText.addRule(RelativeLayout.CENTER_VERTICAL)
      param.addRule(RelativeLayout.END_OF, R.id.textView)
      param.addRule(RelativeLayout.CENTER_VERTICAL)
    }
    // Reassigning the params requests a new layout, so the added rules take effect.
    imageView.layoutParams = param
    textView.layoutParams = paramText
    setOnTouchListener(TouchListener())
  }

  inner class TouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          // The button checks on press, not on release. A press on a button that is already
          // checked still notifies the listeners again and replays the animations.
          setChecked(true)
        }
        MotionEvent.ACTION_UP -> {

          if (mOnClickListener != null) mOnClickListener?.onClick(this@RadioImageButton)

        }
      }
      if (mOnTouchListener != null) mOnTouchListener!!.onTouch(v, event)
      // Returning true consumes every event, so View's own click handling never runs.
      return true

    }
  }

  override fun isChecked() = mChecked

  /**
   * The new state is stored before the listeners run, so isChecked already reports it inside their
   * callbacks.
   */
  override fun setChecked(checked: Boolean) {
    mChecked = checked
    if (!mOnCheckedChangeListeners.isEmpty()) {
      for (i in 0 until mOnCheckedChangeListeners.size) {
        mOnCheckedChangeListeners[i].onCheckedChanged(this)
      }
    }
    if (mChecked) {
      // At 320 dpi the scale is 2, so elevation animates from 2 px to 16 px.
      val valueAnimator = ValueAnimator.ofFloat(dpToPx(1).toFloat(), dpToPx(8).toFloat())
      valueAnimator.duration = 300L
      valueAnimator.addUpdateListener { animation ->
        cardElevation = animation.animatedValue as Float
      }
      valueAnimator.start()
      val valueAnimator2 = ValueAnimator.ofArgb(iconColor, pressedIconColor)
      valueAnimator2.duration = 300L
      valueAnimator2.addUpdateListener { animation ->
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(animation.animatedValue as Int))
        // The stroke is set to gray on every frame, which overrides the #6E727A set in init.
        strokeColor = Color.GRAY

      }
      valueAnimator2.start()
      val valueAnimator4 = ValueAnimator.ofArgb(textColor, pressedTextColor)
      valueAnimator4.duration = 300L
      valueAnimator4.addUpdateListener { animation ->
        textView.setTextColor(animation.animatedValue as Int)
      }
      valueAnimator4.start()
      val valueAnimator6 = ValueAnimator.ofArgb(btnBackgroundColor, pressedBtnBackgroundColor)
      valueAnimator6.duration = 300L
      valueAnimator6.addUpdateListener { animation -> setCardBackgroundColor(animation.animatedValue as Int) }
      valueAnimator6.start()
    } else {
      // The reverse animations always start from the pressed values. Unchecking a button that is
      // not checked still plays a fade from the pressed look.
      val valueAnimator = ValueAnimator.ofFloat(dpToPx(8).toFloat(), dpToPx(1).toFloat())
      valueAnimator.duration = 300L
      valueAnimator.addUpdateListener { animation -> cardElevation = animation.animatedValue as Float }
      valueAnimator.start()
      val valueAnimator2 = ValueAnimator.ofArgb(pressedIconColor, iconColor)
      valueAnimator2.duration = 300L
      valueAnimator2.addUpdateListener { animation ->
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(animation.animatedValue as Int))
        strokeColor = Color.GRAY
      }
      valueAnimator2.start()
      val valueAnimator4 = ValueAnimator.ofArgb(pressedTextColor, textColor)
      valueAnimator4.duration = 300L
      valueAnimator4.addUpdateListener { animation -> textView.setTextColor(animation.animatedValue as Int) }
      valueAnimator4.start()
      val valueAnimator6 = ValueAnimator.ofArgb(pressedBtnBackgroundColor, btnBackgroundColor)
      valueAnimator6.duration = 300L
      valueAnimator6.addUpdateListener { animation -> setCardBackgroundColor(animation.animatedValue as Int) }
      valueAnimator6.start()
    }
  }

  override fun toggle() {
    // Assigning the isChecked property calls setChecked, so toggling also notifies the listeners
    // and animates.
    isChecked = !mChecked
  }

  fun parseAttributes(attrs: AttributeSet?) {
    val values = context.obtainStyledAttributes(attrs, styleable.RadioImageButton, 0, 0)
    try {
      text = values.getString(styleable.RadioImageButton_text) ?: ""
      drawableIcon = values.getDrawable(styleable.RadioImageButton_icon)
      // The 14 sp default is converted to pixels, matching the COMPLEX_UNIT_PX used when init sets
      // the text size. At a scaled density of 2, that gives 28 px.
      textSize = values.getDimension(styleable.RadioImageButton_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))
      iconSize = values.getDimension(styleable.RadioImageButton_iconSize, dpToPx(24).toFloat())
      textColor = values.getColor(styleable.RadioImageButton_textColor, Color.GRAY)
      pressedTextColor = values.getColor(styleable.RadioImageButton_pressedTextColor, Color.BLACK)
      iconColor = values.getColor(styleable.RadioImageButton_iconColor, Color.GRAY)
      pressedIconColor = values.getColor(styleable.RadioImageButton_pressedIconColor, Color.BLACK)
      btnBackgroundColor = values.getColor(styleable.RadioImageButton_btnBackgroundColor, Color.WHITE)
      pressedBtnBackgroundColor = values.getColor(styleable.RadioImageButton_pressedBtnBackgroundColor, Color.WHITE)
      iconPosition = values.getInteger(styleable.RadioImageButton_iconPosition, 0)
    } finally {
      // Recycling sits in finally so the TypedArray is released even if a read throws.
      values.recycle()
    }
  }

  override fun removeOnCheckChangeListener(listener: RadioImageGroup.CheckedStateTracker?) {
    // remove drops only the first matching entry, so a listener added twice stays registered once.
    if (listener != null) mOnCheckedChangeListeners.remove(listener)
  }

  init {
    // The order matters: initRadioImageButton reads the fields set here and assigns the lateinit
    // views that setChecked later uses.
    parseAttributes(attrs)
    initRadioImageButton()
  }
}
