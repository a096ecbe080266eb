/*
 * Adds a text-change hook to EditText that forwards only the new text, as a String, on each
 * change.
 */
package com.melvania.design_system.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

inline fun EditText.addOnTextChangedListener(crossinline listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence becomes the string "null" here, because toString is called on a
            // nullable value.
            listener(s.toString())
        }
    })
}
