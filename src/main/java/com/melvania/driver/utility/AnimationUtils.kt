/*
 * Builds view animations: a height animation driven by a value animator, and XML animations loaded
 * from resources whose listeners also change the target's visibility. In-animations make the
 * target visible when they start, and out-animations set it to GONE when they end. Each callback
 * is passed on to the caller's listener when one is given. The caller must start the returned
 * animator or animation.
 */
package com.melvania.driver.utility

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.annotation.AnimRes
import androidx.annotation.Dimension
import com.melvania.driver.R

object AnimationUtils {

    /**
     * Use to animate
     * Network connectivity failure
     */
    fun animateNetworkFailed(target: View, @Dimension(unit = Dimension.DP) fromHeight : Int , @Dimension(unit = Dimension.DP) toHeight : Int): ValueAnimator {
        // Heights are given in dp and converted to pixels once, before the animation runs, using
        // the target's resources.
        val fromHeightInPx = Utils.dpToPx(target.resources, fromHeight.toFloat());
        val toHeightInPx = Utils.dpToPx(target.resources, toHeight.toFloat());

        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            // Interpolates linearly between the converted heights: from 0 px to 80 px, fraction
            // 0.25 gives 20 px, truncated to an integer.
            addUpdateListener { animation ->
                val value = fromHeightInPx + (toHeightInPx - fromHeightInPx) * animation.animatedFraction
                // The cast needs the target's parent to be a RelativeLayout, otherwise it throws;
                // setting the params again makes the view lay out with the new height.
                val lp = target.layoutParams as RelativeLayout.LayoutParams
                lp.height = value.toInt()
                target.layoutParams = lp
            }
        }
    }

    /**
     * Use to display
     * the target with a slide up animation
     */
    fun getSlideUpInAnimation(context: Context,target : View, listener: Animation.AnimationListener): Animation {
        return loadInAnimation(context, target, R.anim.slide_up_in, listener)
    }

    fun loadInAnimation(context: Context, target : View, @AnimRes animResId: Int, listener: Animation.AnimationListener? = null) : Animation {
        val animation = android.view.animation.AnimationUtils.loadAnimation(context, animResId)

        animation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Showing the view on start lets it stay hidden, GONE or INVISIBLE, until the
                // animation actually runs.
                target.visibility = View.VISIBLE
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {
                listener?.onAnimationRepeat(animation)
            }
        })
        return animation
    }

    fun loadOutAnimation(context: Context, target : View, @AnimRes animResId: Int, listener: Animation.AnimationListener? = null) : Animation {
        val animation = android.view.animation.AnimationUtils.loadAnimation(context, animResId)

        animation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hiding only after the end keeps the view visible while it animates out.
                target.visibility = View.GONE
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {
                listener?.onAnimationRepeat(animation)
            }
        })
        return animation
    }

}
