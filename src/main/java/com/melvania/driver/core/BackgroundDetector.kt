/*
 * Tracks whether the whole app process is in the foreground by observing ProcessLifecycleOwner,
 * and publishes each change through a BehaviorSubject.
 */
package com.melvania.driver.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import io.reactivex.subjects.BehaviorSubject

class BackgroundDetector : BackgroundStateHolder {

    /**
     * Starts at BACKGROUND until the first ON_START, and replays the latest state to each new
     * subscriber.
     */
    override val backgroundState = BehaviorSubject.createDefault(
            BackgroundState.BACKGROUND
    )!!

    /**
     * Registers on construction; nothing here ever removes the observer.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(BackgroundObserver())
    }

    fun setBackground(background: Boolean) {
    }

    inner class BackgroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onEnterBackground() {
            backgroundState.onNext(BackgroundState.BACKGROUND)
            setBackground(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onEnterForeground() {
            backgroundState.onNext(BackgroundState.FOREGROUND)
            setBackground(false)
        }
    }
}
