/*
 * A radio-button pagination dot that starts with the off drawable. setActive and setInactive
 * switch its checked state and its drawable together.
 */
package com.melvania.driver.features.onboarding

import android.content.Context
import android.view.Gravity
import android.widget.RadioButton
import com.melvania.driver.R

class PaginationBullet(context: Context) : RadioButton(context) {

    init {
        setButtonDrawable(R.drawable.ic_circle_off_onb)
        gravity = Gravity.CENTER
        // Padding is in raw pixels and is applied only on the left.
        setPadding(10, 0, 0, 0)
    }

    fun setActive() {
        isChecked = true
        setButtonDrawable(R.drawable.ic_circle_on_onb)
    }

    fun setInactive() {
        isChecked = false
        setButtonDrawable(R.drawable.ic_circle_off_onb)
    }
}
