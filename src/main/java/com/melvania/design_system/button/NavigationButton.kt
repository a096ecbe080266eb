/*
 * Countdown selector: startProgress fills a progress bar from 0 to 1000 over a configurable number
 * of seconds and shows a cancel icon while it runs. Finishing the run or tapping the bar goes
 * through notifySelected, which first resets the view through cancel(false) and then calls
 * onSelected. Tapping the cancel icon calls cancel(true), which reports only onCancel. The
 * animator is built once in init and reused by every run.
 */
package com.melvania.design_system.button

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.melvania.design_system.R
import com.melvania.design_system.binding.bindView
import java.util.concurrent.TimeUnit

/**
 * Combined view for navigation selector
 *
 */
class NavigationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {


    /**
     * Action to do once the icon has been consumed by the user
     */
    var onSelected: (Boolean) -> Unit = {}

    /**
     * Action to do once the timer is canceled
     */
    var onCancel: (Boolean) -> Unit = {}

    private val appIconDelegate                     = bindView<ImageView>(R.id.navigation_app_icon)
    private val progressBarDelegate                 = bindView<ProgressBar>(R.id.navigation_progress)
    private val cancelIconDelegate                  = bindView<ImageView>(R.id.navigation_progress_cancel_icon)
    private var   durationMillis                         = TimeUnit.SECONDS.toMillis(10)

    private val progressAnimator: ObjectAnimator

    val appIcon: ImageView          by appIconDelegate
    private val progressBar: ProgressBar by progressBarDelegate
    private val cancelIcon: ImageView by cancelIconDelegate

    init {
        View.inflate(context, R.layout.navigation_button, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationButton, defStyle, R.style.NavigationButton)
        appIcon.setImageResource(typedArray.getResourceId(R.styleable.NavigationButton_icon, R.drawable.ic_generic_gps_icon))
        // duration_sec is in whole seconds and defaults to 10. For example, 5 gives 5000 ms, which
        // becomes the animator duration a few lines below.
        durationMillis = TimeUnit.SECONDS.toMillis(typedArray.getInteger(R.styleable.NavigationButton_duration_sec, 10).toLong())
        typedArray.recycle()

        cancelIcon.setOnClickListener {
            cancel(true)
        }

        progressBar.setOnClickListener {
            notifySelected(false)
        }

        // The animated range of 0 to 1000 matches the max that startProgress sets, so the bar
        // fills exactly when the run ends.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 1000).apply {
            duration = durationMillis
        }
    }

    /**
     * Works whether or not a run is active. Each call stops the animator, hides the cancel icon,
     * zeroes the bar and reports onCancel with the given flag.
     */
    fun cancel(isCancelledByUser: Boolean) {
        progressAnimator.cancel()
        cancelIcon.visibility = View.GONE
        progressBar.progress = 0
        onCancel(isCancelledByUser)
    }

    fun startProgress() {
        cancelIcon.visibility = View.VISIBLE

        progressBar.progress = 0
        progressBar.max = 1000

        // Each call replaces the listeners of the last run; a run that reaches its end resets the
        // bar and reports playApp true.
        progressAnimator.removeAllListeners()
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                progressBar.progress = 0
                notifySelected(true)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })

        // Animator.cancel also reports onAnimationEnd after onAnimationCancel. Clearing the
        // listeners on cancel keeps the listener above from treating a cancelled run as finished
        // and calling notifySelected(true).
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
                progressAnimator.removeAllListeners()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })

        progressAnimator.start()
    }

    /**
     * Order matters: onCancel(false) fires before onSelected. A finished run therefore gives
     * onCancel(false) and then onSelected(true), and a tap on the bar gives onCancel(false) and
     * then onSelected(false).
     */
    private fun notifySelected(playApp: Boolean) {
        cancel(false)
        onSelected(playApp)
    }
}
