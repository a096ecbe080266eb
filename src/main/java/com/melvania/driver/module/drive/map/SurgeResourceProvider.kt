/*
 * Supplies the colours and text size used to paint surge tiles.
 */
package com.melvania.driver.module.drive.map

interface SurgeResourceProvider {

    val textColor:Int

    val textSize:Float

    fun getColorFromSurgeValue(surgeValue:Double, maxSurgeValue:Double): Int

}
