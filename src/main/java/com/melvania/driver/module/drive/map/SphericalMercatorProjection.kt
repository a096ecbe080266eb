/*
 * Projects longitude, latitude pairs onto a square world worldWidth units wide, returning
 * alternating x and y values.
 */
package com.melvania.driver.module.drive.map

import kotlin.math.sin

class SphericalMercatorProjection(private val worldWidth: Int){

    fun toPoints(coordinates: List<List<Double>>): FloatArray {
        val points = ArrayList<Float>()

        for (coordinate in coordinates) {
            val x = coordinate[0]/360 + .5;

            // Latitude 0 gives 0.5, and northern latitudes give smaller y, so north is up.
            val y = Math.log((1 + sin(Math.toRadians(coordinate[1]))) / (1 - sin(Math.toRadians(coordinate[1])))) * .5 / (-2 * 3.141592653589793) + .5;

            points.add(x.toFloat() * worldWidth)
            points.add(y.toFloat() * worldWidth)
        }

        return points.toFloatArray()
    }
}
