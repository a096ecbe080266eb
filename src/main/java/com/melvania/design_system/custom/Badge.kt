/*
 * Inflates a layout with a text view and an image view into a horizontal LinearLayout, and fills
 * them from XML attributes or the Badge default style. The label and icon properties write
 * straight through to those child views. The label hides its view whenever it is blank.
 */
package com.melvania.design_system.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.getColorStateListOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat
import com.melvania.design_system.R

class Badge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView
    private val iconView: ImageView

    var label: CharSequence
        get() = labelView.text
        set(value) {
            labelView.apply {
                text = value
                // Reads back through the getter, so it tests the text just set; a missing
                // attribute becomes "" in init, so the badge starts with the label hidden.
                visibility = if (label.isBlank()) View.GONE else View.VISIBLE
            }
        }

    var icon: Int = 0
        set(value) {
            field = value
            iconView.setImageResource(value)
        }

    init {
        inflate(context, R.layout.layout_badge, this)

        // Both lookups must come before the label and icon setters run in the block below, because
        // those setters touch these views.
        labelView = findViewById(R.id.badge_value)
        iconView = findViewById(R.id.badge_icon)

        // Each OrThrow call throws when neither attrs nor the R.style.Badge default supplies a
        // value, so the icon, background, text appearance and text colour must all be defined.
        context.obtainStyledAttributes(attrs, R.styleable.Badge, defStyleAttr, R.style.Badge).apply {
            label = getText(R.styleable.Badge_badge_label) ?: ""
            icon = getResourceIdOrThrow(R.styleable.Badge_badge_icon)

            setBackgroundResource(getResourceIdOrThrow(R.styleable.Badge_android_background))
            TextViewCompat.setTextAppearance(labelView, getResourceIdOrThrow(R.styleable.Badge_android_textAppearance))
            labelView.setTextColor(getColorStateListOrThrow(R.styleable.Badge_android_textColor))
            recycle()
        }
    }
}
