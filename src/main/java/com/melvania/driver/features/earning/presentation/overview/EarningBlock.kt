/*
 * A compound view that inflates a fixed layout holding two text views and exposes their text as
 * title and subtitle. The starting text comes from styled XML attributes read once in init, and
 * after that the properties read and write the views directly.
 */
package com.melvania.driver.features.earning.presentation.overview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.driver.R

class EarningBlock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val subtitleView: TextView

    init {
        View.inflate(context, R.layout.earning_block_layout, this)
        titleView = findViewById(R.id.earning_block_title)
        subtitleView = findViewById(R.id.earning_block_subtitle)
        // Falls back to the Blocs_Default style when neither the XML nor the theme supplies these
        // attributes.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EarningBlock, defStyleAttr, R.style.Blocs_Default)

        // This writes into titleView, so it has to run after the inflate and lookups above.
        // A missing attribute gives empty text, never null.
        titleView.text = attributes.getText(R.styleable.EarningBlock_title) ?: ""
        subtitleView.text = attributes.getText(R.styleable.EarningBlock_subtitle) ?: ""

        // Recycling hands the TypedArray back, so no attribute may be read after this line.
        attributes.recycle()
    }

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitle: CharSequence
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
        }
}
