/*
 * Drives a looping frame counter on top of the extensible sticker. A ValueAnimator runs from 0 to
 * 2 over three seconds, restarts forever, and passes each frame's value to the subclass's animate.
 * Nothing runs until a subclass calls startAnimation, and destroyView cancels the animator before
 * the views are removed.
 */
package com.melvania.driver.service.sticker

import android.animation.ValueAnimator
import android.content.Context
import android.view.WindowManager

abstract class AExtensibleAnimatedNotificationLayoutManager(
        context: Context,
        rootWindow: WindowManager,
        mainLayoutId: Int,
        mainContentId: Int,
        sideLayoutId: Int,
        sideContentId: Int
) : AExtensibleNotificationLayoutManager(context, rootWindow, mainLayoutId, mainContentId, sideLayoutId, sideContentId) {

    private val valueAnimator: ValueAnimator

    init {
        valueAnimator = ValueAnimator.ofInt(0, 2).apply {
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation -> animate(animation.animatedValue as Int) }
        }
    }

    /**
     * Needs to be called by concrete sub classes.
     */
    protected fun startAnimation() {
        valueAnimator.start()
    }

    abstract protected fun animate(frame: Int)

    override fun destroyView() {
        // Cancelled first so no further animate callbacks reach views that are about to be
        // removed.
        valueAnimator.cancel()
        super.destroyView()
    }

    companion object
}
