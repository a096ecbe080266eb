/*
 * Shows a title above a progress bar that counts down from 1000 to 0 over a set number of seconds,
 * and swaps the title for a spinner while loading. showContent restarts the countdown from full
 * and showLoading cancels it. A button inflated from XML starts counting through onFinishInflate.
 */
package com.melvania.design_system.button

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat
import com.melvania.design_system.R

class TimerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CPButton(context, attrs, defStyleAttr) {

    override val titleView: TextView
    private val loader: ProgressBar
    private val timerProgress: ProgressBar

    private val timerAnimator: ObjectAnimator

    init {
        View.inflate(context, R.layout.layout_timer_button, this)
        titleView = findViewById(R.id.title)
        loader = findViewById(R.id.loader)
        timerProgress = findViewById(R.id.timer_progress)
        // Created before the attribute block because setting duration there writes straight into
        // this animator.
        timerAnimator = ObjectAnimator.ofInt(timerProgress, "progress", 1_000, 0).apply {
            interpolator = LinearInterpolator()
        }

        context.obtainStyledAttributes(
            attrs,
            R.styleable.TimerButton, defStyleAttr, R.style.TimerButton
        ).apply {
            // Defaults to 15 seconds, which is stored as 15000 ms on the animator.
            duration = getInt(R.styleable.TimerButton_timer_duration, 15)
            val hint = getText(R.styleable.TimerButton_timer_button_title)
            title = hint ?: ""

            btnBackground = getResourceIdOrThrow(R.styleable.TimerButton_android_progressDrawable)
            setBackgroundResource(getResourceIdOrThrow(R.styleable.TimerButton_android_background))
            TextViewCompat.setTextAppearance(titleView, getResourceIdOrThrow(R.styleable.TimerButton_android_textAppearance))
            val textColor = getColorOrThrow(R.styleable.TimerButton_android_textColor)
            titleView.setTextColor(textColor)
            loader.indeterminateDrawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            recycle()
        }

        isClickable = true
    }

    // Timer duration in seconds
    var duration: Int
        get() = (timerAnimator.duration / 1_000).toInt()
        set(value) {
            timerAnimator.duration = value * 1_000L
        }

    override fun showContent() {
        titleView.visibility = VISIBLE
        loader.visibility = GONE
        // start() begins again from 1000 each time, so calling showContent again resets the
        // countdown.
        timerAnimator.start()
    }

    override fun showLoading() {
        titleView.visibility = GONE
        loader.visibility = VISIBLE
        // Cancelling leaves the bar at whatever progress it had reached.
        timerAnimator.cancel()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showContent()
    }

    /**
     * Applies the resource to the countdown bar rather than to the view's background.
     */
    override fun applyBackground(resId: Int) {
        timerProgress.progressDrawable = ContextCompat.getDrawable(context, resId)
    }
}
