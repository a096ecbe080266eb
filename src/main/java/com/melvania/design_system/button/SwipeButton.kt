/*
 * Turns a SeekBar into a swipe-to-confirm control. Raw touch events on the bar build up a swipe
 * distance, which sets the bar's progress, and a progress listener moves the content layout so it
 * follows the thumb. On release there are three outcomes. A near-zero swipe plays a short nudge
 * animation. A long swipe ending near the right edge calls callOnClick and switches to LOADING.
 * Anything else calls onSwipeUncompleted and animates the bar back to 0. While the state is
 * LOADING every touch is swallowed, and showLoading and showContent swap the content for the
 * spinner.
 */
package com.melvania.design_system.button

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat
import com.melvania.design_system.R
import kotlin.math.roundToInt

@SuppressLint("ClickableViewAccessibility")
class SwipeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleAttr: Int = 0
) : CPButton(context, attrs, defStyleAttr) {

    private val seekBar: SeekBar
    private val loader: ProgressBar
    private val contentLayout: RelativeLayout
    private val arrow: ImageView

    override val titleView: TextView

    private val resetAnimator: ObjectAnimator

    var onSwipeUncompleted: () -> Unit = {}

    private var swipeDistance: Float = 0f
    /**
     * -1 means no tracked pointer; it is set on ACTION_DOWN and cleared by reset().
     */
    private var activePointerId: Int = -1
    /**
     * True from ACTION_DOWN until reset(). getPointerX returns null while this is false, so moves
     * and releases after a reset are ignored.
     */
    private var touching = false
    private var lastX: Float = 0f

    init {
        View.inflate(context, R.layout.layout_swipe_button, this)
        titleView = findViewById(R.id.swipe_title)
        seekBar = findViewById(R.id.seek_bar)
        loader = findViewById(R.id.loader)
        contentLayout = findViewById(R.id.swipe_content)
        arrow = findViewById(R.id.swipe_arrow)
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SwipeButton,
            defStyleAttr,
            R.style.SwipeButton
        ).apply {
            val hint = getText(R.styleable.SwipeButton_swipeTitle)
            title = hint ?: ""

            // Each OrThrow getter throws if neither the view's attributes nor the SwipeButton
            // default style supply that attribute.
            TextViewCompat.setTextAppearance(titleView, getResourceIdOrThrow(R.styleable.SwipeButton_swipeTextAppearance))
            val textColor = getColorOrThrow(R.styleable.SwipeButton_swipeTextColor)
            titleView.setTextColor(textColor)
            // The text colour also tints the arrow and the loader, so all foreground parts match.
            arrow.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            loader.indeterminateDrawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)

            btnBackground = getResourceIdOrThrow(R.styleable.SwipeButton_swipeDrawable)

            recycle()
        }
        // Nudges the bar from 0 up to 10, holds, and returns to 0 over 700 ms as a hint when the
        // user taps without swiping.
        resetAnimator = ObjectAnimator.ofInt(seekBar, "progress", 0, 10, 10, 0).apply {
            duration = 700
            interpolator = AccelerateDecelerateInterpolator()
        }
        // The listener returns true for every event, so the SeekBar's own drag handling never runs
        // and progress changes only through onSeekTouch and the animators.
        seekBar.setOnTouchListener { _, event -> onSeekTouch(event) }
        // Keeps the content layout aligned with the thumb while progress changes
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                bar?.run {
                    // Places the content at the progress fraction of the bar's width plus its left
                    // margin. For example, width 1000, progress 35 of max 100 and margin 16 give x
                    // = 366.
                    contentLayout.x = seekBar.width * (progress / max.toFloat()) +
                        ((contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
            }
        })
        seekBar.progress = 0
        state = State.DEFAULT
    }


    /**
     * Switches to LOADING before running the click listener, which also makes onSeekTouch swallow
     * any further touches.
     */
    override fun callOnClick(): Boolean {
        state = State.LOADING
        return super.callOnClick()
    }

    /**
     * Routes background resources to the bar's progress drawable instead of the view's own
     * background.
     */
    override fun setBackgroundResource(resId: Int) {
        applyBackground(resId)
    }

    fun setText(@StringRes textId: Int) {
        titleView.setText(textId)
    }

    override fun showContent() {
        contentLayout.visibility = VISIBLE
        loader.visibility = GONE
        isClickable = true
        reset()
    }

    override fun showLoading() {
        contentLayout.visibility = GONE
        loader.visibility = VISIBLE
        isClickable = false
        // Fills the bar completely behind the loader.
        seekBar.progress = seekBar.max
    }

    override fun applyBackground(resId: Int) {
        seekBar.progressDrawable = ContextCompat.getDrawable(context, resId)
    }

    private fun onSeekTouch(event: MotionEvent?): Boolean = if (state == State.LOADING) true else when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
            val pointerIndex = event!!.actionIndex
            activePointerId = event.getPointerId(pointerIndex)
            lastX = event.getX(pointerIndex)
            swipeDistance = 0f
            touching = true
            true
        }
        MotionEvent.ACTION_MOVE -> {
            // Adds the horizontal movement since the last event, so leftward moves shrink the
            // distance and can make it negative.
            val activePointerX = getPointerX(event!!, activePointerId) ?: return true
            swipeDistance += activePointerX - lastX
            lastX = activePointerX
            if (touching) {
                seekBar.progress = getProgressPercentage()
            }
            true
        }
        MotionEvent.ACTION_UP -> {
            val activePointerX = getPointerX(event!!, activePointerId) ?: return true
            lastX = activePointerX
            // Checked first. A release after less than 2% of the width, such as 20 px on a 1000 px
            // button, or after any net leftward swipe, plays the nudge rather than counting as a
            // failed swipe.
            if (isAtStart()) {
                resetAnimator.start()
            } else if (isSwipeComplete() && isPastThreshold()) {
                callOnClick()
            } else {
                onSwipeUncompleted()
                reset()
            }
            true
        }
        MotionEvent.ACTION_CANCEL -> {
            reset()
            true
        }
        else -> {
            // Other actions, such as a second pointer going down or up, go to this view's own
            // onTouchEvent but are still reported as consumed.
            super.onTouchEvent(event)
            true
        }
    }

    private fun getPointerX(event: MotionEvent, pointerId: Int): Float? {
        if (!touching) return null
        val movePointerIndex = event.findPointerIndex(pointerId)
        // If the tracked pointer is no longer in the event, the gesture is abandoned and the bar
        // returns to 0.
        return if (movePointerIndex == -1) {
            reset()
            null
        } else {
            event.getX(movePointerIndex)
        }
    }

    private fun reset() {
        touching = false
        activePointerId = -1
        swipeDistance = 0f
        // Skipped while the nudge is running, so the two animators do not fight over progress, and
        // skipped when progress is already 0.
        if (!resetAnimator.isRunning && seekBar.progress != 0) {
            ObjectAnimator.ofInt(seekBar, "progress", seekBar.progress, 0).apply {
                duration = 200
            }.start()
        }
    }

    private fun isSwipeComplete() = lastX > (width - width * 0.3f)

    private fun isPastThreshold() = swipeDistance >= width * 0.7f
    private fun isAtStart() = swipeDistance < width * 0.02f

    /**
     * Maps distance to progress in proportion to the view width. For example, 350 px on a 1000 px
     * button with max 100 gives 35. The SeekBar clamps values outside 0 to max.
     */
    private fun getProgressPercentage() = (swipeDistance * this.seekBar.max / width).roundToInt()
}
