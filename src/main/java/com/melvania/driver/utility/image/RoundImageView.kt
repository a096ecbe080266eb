/*
 * Image view that shows pictures as circles with an optional coloured outline. Pictures loaded by
 * URL through Picasso are squared with paddingColor and clipped to a circle by
 * circleTransformation, and setDefaultImageResource shapes the default image the same way. Every
 * drawable given to setImageDrawable is stored as roundBitmap. Once the view has a non-zero size,
 * it is scaled to the view and stroked before it reaches the parent. onSizeChanged repeats this,
 * so images set before layout are still drawn.
 */
package com.melvania.driver.utility.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.melvania.driver.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

class RoundImageView : DistantImageView {

    /**
     * Last bitmap given to setImageDrawable, kept without its outline so applyStroke can rebuild
     * it at each new size.
     */
    private var roundBitmap: Bitmap? = null

    @ColorInt
    private var strokeColor = Color.WHITE

    /**
     * Read through getDimension, so it is already in pixels.
     */
    private var strokeWidthPx = 0f

    @ColorInt
    private var paddingColor = Color.TRANSPARENT

    /**
     * Picasso transformation that squares and then circles the loaded bitmap, recycling each
     * intermediate that differs from its input, since Picasso expects the source to be recycled
     * when a new bitmap is returned.
     */
    private val circleTransformation = object : Transformation {
        override fun transform(source: Bitmap?): Bitmap? {
            if (source == null) {
                return null
            }

            val squaredBitmap = source.enlargeToSquareBitmap(paddingColor)
            // enlargeToSquareBitmap returns the source itself when it is already square, and
            // recycling it then would free the bitmap still being used.
            if (squaredBitmap != source) {        //check if references are the same
                source.recycle()
            }

            val circleBitmap = squaredBitmap.circleClamping()
            if (circleBitmap != squaredBitmap) {        //check if references are the same
                squaredBitmap.recycle()
            }

            return circleBitmap
        }

        override fun key(): String = "RoundImageView-circleTransformation"
    }

    constructor(context: Context): this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ): super(context, attrs) {
        // Without attributes the defaults stay: white stroke, zero width, transparent padding.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.RoundImageView)?.apply {
                try {
                    // stroke_color is read as a color value or a color resource reference.
                    strokeColor = getColor(R.styleable.RoundImageView_stroke_color, strokeColor)
                    strokeWidthPx = getDimension(R.styleable.RoundImageView_stroke_width, strokeWidthPx)
                    paddingColor = getColor(R.styleable.RoundImageView_padding_color, paddingColor)
                }
                finally {
                    // The TypedArray is recycled in finally so it is released even if reading an
                    // attribute throws.
                    recycle()
                }
            }
        }
    }

    /**
     * Scales roundBitmap to the view's exact width and height, draws the outline on the result,
     * and hands it to the parent; a null roundBitmap clears the image. Callers only run this with
     * both sizes above zero.
     */
    private fun applyStroke() {
        val drawableWithBorder = roundBitmap?.let { currentBitmap ->
            val scaledCurrentBitmap = Bitmap.createScaledBitmap(
                currentBitmap,
                this.width,
                this.height,
                true
            )
            val circleStrokeBitmap = scaledCurrentBitmap.circleStroke(strokeColor, strokeWidthPx)

            // createScaledBitmap may return the same instance when sizes already match; only a
            // separate scaled copy is freed, since circleStroke drew into its own new bitmap.
            if (scaledCurrentBitmap != currentBitmap) {      //check if references are the same
                scaledCurrentBitmap.recycle()
            }

            BitmapDrawable(this.resources, circleStrokeBitmap)
        }

        // Calls the parent directly because this class's setImageDrawable would store the stroked
        // bitmap and stroke it again.
        super.setImageDrawable(drawableWithBorder)
    }

    /**
     * Converts the resource to a bitmap and shapes it like loaded images, storing it as
     * defaultImage, which loadImage uses as the placeholder.
     */
    override fun setDefaultImageResource(resId: Int) {
        (ContextCompat.getDrawable(context, resId))?.toBitmap()?.let { defaultContentValuaeBitmap ->

            val squaredBitmap = defaultContentValuaeBitmap.enlargeToSquareBitmap(paddingColor)
            val circleBitmap = squaredBitmap.circleClamping()

            // The circle is a new bitmap, so the squared intermediate can be freed; the bitmap
            // taken from the drawable is not recycled here.
            if (squaredBitmap != defaultContentValuaeBitmap) {      //check if references are the same
                squaredBitmap.recycle()
            }

            //placeholder's content value shall have the same shape as for the url.loading content
            defaultImage = BitmapDrawable(resources, circleBitmap)
        }
    }

    /**
     * The parent is not called here; the image is shown only through applyStroke, either now if
     * the view already has a size or later from onSizeChanged.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        roundBitmap = drawable?.toBitmap()

        if (width > 0 && height > 0) {
            applyStroke()
        }
    }

    /**
     * Picasso delivers the placeholder and the transformed result through setImageDrawable, where
     * the outline is added.
     */
    fun loadImage(url: String?) {
        Picasso.get()
            .load(url)
            .placeholder(defaultImage)
            .transform(circleTransformation)
            .into(this)
    }
    
    /**
     * Rebuilds the stroked image at the new size, covering images set while the view was still
     * 0x0.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (w > 0 && h > 0) {
            applyStroke()
        }
    }
}
