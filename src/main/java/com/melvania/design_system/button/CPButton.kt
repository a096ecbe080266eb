/*
 * Base for buttons that keep their title in a subclass-supplied TextView and switch between a
 * loading view and a content view. Subclasses supply titleView and the three hooks. Assigning
 * state or btnBackground calls those hooks at once, so a subclass must have its views ready before
 * it sets either one.
 */
package com.melvania.design_system.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

abstract class CPButton @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State {
        LOADING,
        SUCCESS,
        FAILURE,
        DEFAULT
    }

    abstract val titleView: TextView

    var btnBackground: Int = -1
        set(value) {
            applyBackground(value)
            field = value
        }

    protected abstract fun applyBackground(resId: Int)

    protected abstract fun showContent()

    protected abstract fun showLoading()

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var state: State = State.DEFAULT
        set(value) {
            // SUCCESS and FAILURE show the same content view as DEFAULT. The hook runs before the
            // field is stored, so a hook that throws leaves state unchanged.
            when (value) {
                State.LOADING -> showLoading()
                State.DEFAULT -> showContent()
                State.SUCCESS -> showContent()
                State.FAILURE -> showContent()
            }
            field = value
        }

}
