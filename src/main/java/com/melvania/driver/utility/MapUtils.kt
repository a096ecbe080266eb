/*
 * Stateless map helpers: turning Coordinates into a LatLng, converting dp to pixels by screen
 * density, and drawing text into a square bitmap for use as an image.
 */
package com.melvania.driver.utility

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.melvania.driver.core.model.Coordinates
import com.google.android.gms.maps.model.LatLng

import kotlin.math.max

object MapUtils {

    fun coordinatesToLatLng(point: Coordinates): LatLng = LatLng(point.latitude, point.longitude)

    /**
     * Multiplies by density with no rounding, e.g. 8 dp at density 2.0 gives 16.0 px.
     */
    fun dpToPx(resources: Resources, dp: Float): Float {
        val scale = resources.displayMetrics.density
        return (dp * scale)
    }

    /**
     * The side of the square is the larger of text width and line height. The text is centred
     * horizontally but drawn from the top edge, so when the width wins, the extra space is left
     * below the text.
     */
    fun textAsSquaredBitmap(text: String, textSize: Float, textColor: Int): Bitmap {
        val paint = Paint().apply {
            this.textSize = textSize
            color = textColor
            textAlign = Paint.Align.LEFT
        }
        val baseline: Float = -paint.ascent() // ascent() is negative
        val textWidth = (paint.measureText(text) + 0.5f).toInt() // round
        // Line height is descent plus the size of ascent, rounded, e.g. ascent -11.1 and descent
        // 2.9 give 14.
        val squareDp = (paint.descent() + baseline + 0.5f).toInt()

        val square = max(squareDp, textWidth)

        val image = Bitmap.createBitmap(square, square, Bitmap.Config.ARGB_8888)
        Canvas(image).run {
            drawText(
                    text,
                    (square / 2 - textWidth / 2).toFloat(),
                    baseline,
                    paint
            )
        }
        return image
    }

}
