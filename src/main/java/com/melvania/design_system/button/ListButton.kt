/*
 * Row-style list button that shows an icon, a title, an optional subtitle and one of the
 * ButtonStyle colour schemes. The last init block sets these four properties from XML attributes,
 * resolved against the ListButton default style. setListButtonItem sets the same four properties
 * from a ListButtonItem. Each setter writes straight to the child views, so the stored fields and
 * the views stay in step.
 */
package com.melvania.design_system.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melvania.design_system.R
import com.melvania.design_system.button.ListButtonItem.ButtonStyle

class ListButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Kotlin runs initializers from top to bottom, so the layout must be inflated here, before the
     * findViewById property initializers below, or they would find no views.
     */
    init {
        inflate(context, R.layout.layout_list_button, this)
    }

    private val titleView: TextView = findViewById(R.id.list_button_title)

    private val subTitleView: TextView = findViewById(R.id.list_button_subtitle)

    private val iconView: ImageView = findViewById(R.id.list_button_icon)

    /**
     * The default is only the stored value. The image appears when the setter runs, which the
     * attribute init block always does.
     */
    var icon: Int = R.drawable.ic_close_icon
        set(value) {
            iconView.setImageResource(value)
            field = value
        }

    var style: ButtonStyle = ButtonStyle.DEFAULT
        set(value) {
            when (value) {
                ButtonStyle.DEFAULT -> {
                    iconView.setBackgroundResource(R.drawable.bg_button_list)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.white_solid))
                    subTitleView.setTextColor(ContextCompat.getColor(context,
                            R.color.super_light_grey))
                }
                ButtonStyle.SCARY -> {
                    iconView.setBackgroundResource(R.drawable.bg_button_list_scary)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.red))
                    subTitleView.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            }
            field = value
        }

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * Visibility carries the null state. Assigning null hides the view and makes the getter return
     * null, while any text, even empty text, shows the view.
     */
    var subTitle: CharSequence?
        get() = if (subTitleView.visibility == View.VISIBLE) subTitleView.text else null
        set(value) {
            subTitleView.visibility = View.GONE
            value?.let {
                subTitleView.text = it
                subTitleView.visibility = View.VISIBLE
            }
        }

    fun setListButtonItem(item: ListButtonItem) {
        icon = item.icon
        title = item.title
        subTitle = item.subTitle
        style = item.style
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ListButton,
                defStyle,
                R.style.ListButton)

        title = typedArray.getText(R.styleable.ListButton_button_title) ?: ""
        subTitle = typedArray.getText(R.styleable.ListButton_button_subtitle)
        icon = typedArray.getResourceId(R.styleable.ListButton_button_icon, R.drawable.ic_close_icon)
        // The int attribute indexes ButtonStyle by ordinal, so 0 picks the first constant and any
        // value past the last constant throws.
        style = ButtonStyle.values()[typedArray.getInt(R.styleable.ListButton_style, 0)]

        typedArray.recycle()
    }

}
