/*
 * CPButton implementation that swaps its title for an indeterminate progress bar while loading.
 * The layout is inflated before titleView and progressBar are looked up. The last init block then
 * applies the title, background, text appearance and colour from attributes, resolved against the
 * LoadingButton default style.
 */
package com.melvania.design_system.button

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat
import com.melvania.design_system.R

class LoadingButton @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : CPButton(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_loading_button, this)
    }

    override val titleView: TextView = findViewById(R.id.title)

    private val progressBar: ProgressBar = findViewById(R.id.loader)

    override fun applyBackground(resId: Int) {
        background = ContextCompat.getDrawable(context, resId)
    }

    override fun showLoading() {
        titleView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun showContent() {
        titleView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * After XML inflation this shows the title and hides the loader, matching the DEFAULT state
     * without going through the state setter.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        showContent()
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LoadingButton,
                defStyleAttr,
                R.style.LoadingButton)

        title = typedArray.getText(R.styleable.LoadingButton_loading_button_title) ?: ""
        // The OrThrow getters throw when an attribute is set neither in XML nor in the default
        // style. This assignment goes through CPButton's setter into applyBackground.
        btnBackground = typedArray.getResourceIdOrThrow(R.styleable.LoadingButton_android_background)

        titleView.apply {
            TextViewCompat.setTextAppearance(this, typedArray.getResourceIdOrThrow(R.styleable.LoadingButton_android_textAppearance))
            val titleColor = typedArray.getColorOrThrow((R.styleable.LoadingButton_android_textColor))
            setTextColor(titleColor)
            // SRC_IN recolours the spinner with the title colour while keeping its own shape, so
            // the loader matches the text.
            progressBar.indeterminateDrawable.setColorFilter(titleColor, PorterDuff.Mode.SRC_IN)
        }

        typedArray.recycle()
        isClickable = true
    }
}
