/*
 * An EditText that shows a clear icon at the end while it has focus and holds text, and empties
 * its text when that icon area is tapped. Text changes and focus changes both re-check the icon.
 * Clearing the text fires the text listener, which hides the icon again.
 */
package com.melvania.design_system.input

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.TextViewCompat
import com.melvania.design_system.R
import com.melvania.design_system.binding.addOnTextChangedListener

class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? = resources.getDrawable(R.drawable.ic_clear)

    init {
        // Bounds are needed because setCompoundDrawablesRelative draws a drawable at its own
        // bounds instead of sizing it.
        clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
        setClearIconVisible(false)
        addOnTextChangedListener { updateClearIcon() }
    }

    private fun updateClearIcon() {
        setClearIconVisible(hasFocus() && !text.isNullOrEmpty())
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (hasFocus() && compoundDrawables[2] != null) {
            // The hit zone is a strip at the right edge: a width of 300, paddingRight 16, an icon
            // of 24 and a drawable padding of 8 give x above 252. Only ACTION_UP clears the text
            // and is consumed; DOWN and MOVE still go to super.
            if (event.x > (width - paddingRight - clearIcon!!.intrinsicWidth - compoundDrawablePadding)) {
                if (event.action == MotionEvent.ACTION_UP) {
                    clearText()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun clearText() {
        setText("")
    }

    private fun setClearIconVisible(visible: Boolean) {
        val icons = TextViewCompat.getCompoundDrawablesRelative(this)
        // Keeps the start, top and bottom drawables and swaps only the end slot.
        TextViewCompat.setCompoundDrawablesRelative(
            this,
            icons[0],
            icons[1],
            if (visible) clearIcon else null,
            icons[3]
        )
    }
}
