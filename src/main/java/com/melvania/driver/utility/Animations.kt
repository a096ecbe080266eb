package com.melvania.driver.utility

import android.animation.Animator
import android.view.ViewPropertyAnimator

/**
 * The action runs on both end and cancel, and any listener already set on this animator is
 * replaced.
 */
inline fun ViewPropertyAnimator.onEndOrCanceled(crossinline action: () -> Unit): ViewPropertyAnimator = setListener(object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) = action()

    override fun onAnimationCancel(animation: Animator?) = action()

    override fun onAnimationStart(animation: Animator?) = Unit
})
