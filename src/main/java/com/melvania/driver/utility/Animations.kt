package com.melvania.driver.utility

import android.animation.Animator
import android.view.ViewPropertyAnimator

/**
 * The action runs once on end or cancel, and any listener already set on this animator is
 * replaced.
 */
inline fun ViewPropertyAnimator.onEndOrCanceled(crossinline action: () -> Unit): ViewPropertyAnimator = setListener(object : Animator.AnimatorListener {
    var finished = false

    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) {
        if (!finished) { finished = true; action() }
    }

    override fun onAnimationCancel(animation: Animator?) {
        if (!finished) { finished = true; action() }
    }

    override fun onAnimationStart(animation: Animator?) { finished = false }
})
