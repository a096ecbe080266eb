/*
 * Extensions that set a view's top margin, directly or from the system window's top inset.
 */
package com.melvania.driver.utility

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setMarginTop(margin: Int) {
    // Left, right and bottom margins are set to 0 too, and reassigning layoutParams applies the
    // change.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(0, margin, 0, 0)
    layoutParams = params
}

fun ViewGroup.setStatusBarHeightAsTopMargin() {
    ViewCompat.setOnApplyWindowInsetsListener(this, object : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            setMarginTop(insets.systemWindowInsetTop)
            return insets.consumeSystemWindowInsets()
        }
    })
}
