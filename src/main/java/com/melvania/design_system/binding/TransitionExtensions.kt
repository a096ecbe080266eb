/*
 * Registers one transition listener that runs the same action when a transition ends or is
 * canceled; start, pause and resume are ignored.
 */
package com.melvania.design_system.binding

import androidx.transition.Transition

fun Transition.onEndOrCanceled(action: () -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        // The listener is not removed here, so the action runs again on each later end or cancel.
        override fun onTransitionCancel(transition: Transition) = action()
        override fun onTransitionEnd(transition: Transition) = action()
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    })
}
