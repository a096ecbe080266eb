/*
 * Renders surge cells as coloured polygons on 512-pixel map tiles. setSurge stores a surge and
 * projects its cells once into a 256-unit Mercator world. getTile scales and shifts those points
 * onto the requested tile, fills each cell with its value's colour, and labels cells from zoom 14.
 * The surge and its areas change together under the object's lock. getTile copies both under that
 * same lock, so a tile never pairs one surge's cells with another's areas.
 */
package com.melvania.driver.module.drive.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.core.model.Surge
import com.melvania.driver.core.model.SurgeCell
import com.melvania.driver.core.model.SurgeGrid
import com.google.android.gms.maps.model.Tile

import java.io.ByteArrayOutputStream

class SurgeTileProviderImpl(
        private val surgeResourceProvider: SurgeResourceProvider
) : SurgeTileProvider {

    private val dimension = 512
    private val surgeAreas: MutableList<FloatArray> = ArrayList()
    private val sphericalMercatorProjection = SphericalMercatorProjection(256)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Starts with an empty cell list, so tiles asked for before setSurge come back transparent.
     */
    private var surge: Surge = Surge(1.0, 1.0, 1.0, ArrayList<SurgeCell>(), SurgeGrid(Coordinates(), Coordinates()))

    init {
        textPaint.color = surgeResourceProvider.textColor
        textPaint.textSize = surgeResourceProvider.textSize
    }

    fun getSurge(): Surge = surge

    // Replaces the surge and re-projects its cells into world points
    @Synchronized
    override fun setSurge(value: Surge) {
        surge = value
        projectCoordinates()
    }

    /**
     * Adds one point array per cell in order, so area i always belongs to cell i.
     */
    private fun projectCoordinates() {
        surgeAreas.clear()
        surge.cells.forEach { cell ->
            surgeAreas.add(sphericalMercatorProjection.toPoints(cell.coordinates))
        }
    }


    override fun getTile(x: Int, y: Int, z: Int): Tile? {

        val matrix = Matrix()
        // The 256-unit world becomes 512·2^z pixels: at z = 1 the factor is 4, giving 1024 pixels,
        // or two 512-pixel tiles across.
        val magnify = Math.pow(2.0, z.toDouble()).toFloat() * 2
        matrix.postScale(magnify, magnify)

        // Shifts by the tile's pixel offset: tile x = 1 moves left by 512, so its area lands at
        // the canvas origin.
        matrix.postTranslate(-x * dimension.toFloat(), -y * dimension.toFloat())

        val tileBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(tileBitmap)

        // Copies under the lock so a concurrent setSurge cannot change the list or surge mid-draw.
        val (areas, currentSurge) = synchronized(this) { ArrayList(surgeAreas) to surge }

        areas.forEachIndexed { index, floatArray ->


            val cell = currentSurge.cells[index]
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = surgeResourceProvider.getColorFromSurgeValue(cell.value, currentSurge.maxSurgeValue)

            val finalFloatArray = FloatArray(floatArray.size)
            matrix.mapPoints(finalFloatArray, floatArray)

            val path = Path()
            path.moveTo(finalFloatArray[0], finalFloatArray[1])
            var i = 2
            // Each later x, y pair adds an edge from the previous point, and close() joins the
            // last point back to the first.
            while (i < floatArray.size) {
                path.lineTo(finalFloatArray[i], finalFloatArray[i + 1])
                i += 2
            }
            path.close()

            canvas.drawPath(path, paint)

            // Labels are drawn only from zoom 14, centred on the polygon's bounding box by half
            // the text width and half the text size.
            if (z >= 14) {
                val bounds = RectF()
                path.computeBounds(bounds, true)
                canvas.drawText(
                        cell.value.toString(),
                        bounds.centerX() - textPaint.measureText(cell.value.toString()) / 2,
                        bounds.centerY() + textPaint.textSize / 2,
                        textPaint
                )
            }
        }

        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 10 is ignored.
        tileBitmap.compress(Bitmap.CompressFormat.PNG, 10, stream)
        return Tile(dimension, dimension, stream.toByteArray())
    }

    companion object

}
