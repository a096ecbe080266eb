package com.torvelix.bottomsheetbehaviorwrapper

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Makes [view], a direct child of a CoordinatorLayout, a bottom sheet: installs a Material
 * [BottomSheetBehavior] on it that can be locked with [isDraggable], and exposes its state and
 * visible height as streams through [rx].
 */
class BottomSheetBehaviorWrapper<V : View>(private val view: V) {

    private val behavior = LockableBottomSheetBehavior<V>()
    private val states = PublishSubject.create<Int>()
    private val heights = PublishSubject.create<Int>()

    init {
        (view.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                states.onNext(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val parentHeight = (bottomSheet.parent as? View)?.height ?: return
                heights.onNext(parentHeight - bottomSheet.top)
            }
        })
    }

    /**
     * One of BottomSheetBehavior's STATE_* values.
     */
    var state: Int
        get() = behavior.state
        set(value) {
            behavior.state = value
        }

    var peekHeight: Int
        get() = behavior.peekHeight
        set(value) {
            behavior.peekHeight = value
        }

    /**
     * While false, touches and nested scrolls no longer move the sheet; state changes made in code
     * still apply.
     */
    var isDraggable: Boolean
        get() = behavior.isDraggable
        set(value) {
            behavior.isDraggable = value
        }

    val rx = Rx()

    fun expand() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapse() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    inner class Rx {
        /**
         * Each new state of the sheet.
         */
        val state: Observable<Int> = states.hide()

        /**
         * Visible height of the sheet in pixels, while it moves.
         */
        val height: Observable<Int> = heights.hide()
    }

    private class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {
        var isDraggable = true

        override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
            isDraggable && super.onInterceptTouchEvent(parent, child, event)

        override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
            isDraggable && super.onTouchEvent(parent, child, event)

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: V,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ): Boolean = isDraggable && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }
}
