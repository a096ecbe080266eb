/*
 * Bitmap extensions that each draw into a newly created bitmap with the source's config: padding
 * to a square, clipping to a circle, and drawing a circular outline. Running enlargeToSquareBitmap
 * before circleClamping lets the circle cover the whole image, because the circle's radius is half
 * the shorter side.
 */
package com.melvania.driver.utility.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader

import androidx.annotation.ColorInt

/**
 * Fills a circle with the source through a clamped shader, so pixels outside the circle are left
 * as created in the new bitmap.
 */
fun Bitmap.circleClamping(): Bitmap {
    val paint = Paint()
    paint.isAntiAlias = true
    paint.shader = BitmapShader(this, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

    val circle = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(circle)

    val radius = minOf(width, height) / 2f

    // The centre uses integer (n + 1) / 2, so a 101x101 bitmap is centred at 51 with radius 50.5.
    canvas.drawCircle(
        ((width + 1) / 2).toFloat(),
        ((height + 1) / 2).toFloat(),
        radius,
        paint
    )

    return circle
}

/**
 * Copies the source unscaled onto a new bitmap, then draws only the outline of a circle in
 * strokeColor on top, leaving the inside as it was.
 */
fun Bitmap.circleStroke(@ColorInt strokeColor: Int, strokeWidthPx: Float): Bitmap {
    val bmContainer = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bmContainer)
    canvas.drawBitmap(
        this,
        Rect(0, 0, width, height),
        Rect(0, 0, width, height),
        Paint()
    )

    val paint = Paint()
    paint.isAntiAlias = true
    paint.isDither = true
    paint.style = Paint.Style.STROKE
    paint.color = strokeColor
    paint.strokeWidth = strokeWidthPx

    // keep the whole stroke inside the bitmap bounds
    val radius = (minOf(width, height) - strokeWidthPx) / 2f

    // Example: for 100x100 with a 4px stroke the radius is 48, and the stroke, centred on that
    // radius, spans 46 to 50 from the centre.
    canvas.drawCircle(
        ((width + 1) / 2).toFloat(),
        ((height + 1) / 2).toFloat(),
        radius,
        paint
    )

    return bmContainer
}

/**
 * Centres the source on a square canvas as wide as its longer side, filling the margins with
 * paddingColor.
 */
fun Bitmap.enlargeToSquareBitmap(@ColorInt paddingColor: Int): Bitmap {
    // Already square, the same instance is returned, and callers compare references before
    // recycling.
    if (width == height) {
        return this
    }

    val maxSize = maxOf(width, height)

    val newBmBackground = Bitmap.createBitmap(maxSize, maxSize, config)

    val canvas = Canvas(newBmBackground)
    canvas.drawColor(paddingColor)

    // Example: 200x100 gives a 200x200 canvas with left 0 and top 50, so the image fills rows 50
    // to 150; an odd difference puts the extra pixel below or to the right.
    val left  = (maxSize - width) / 2
    val top   = (maxSize - height) / 2
    val right = left + width
    val bot   = top + height
    canvas.drawBitmap(
        this,
        Rect(0, 0, width, height),
        Rect(left, top, right, bot),
        Paint().apply { isAntiAlias = true }
    )

    return newBmBackground
}
