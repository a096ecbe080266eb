/*
 * Maps a surge value to a colour from a ten-entry palette, and gives the black label colour and
 * 12dp text size.
 */
package com.melvania.driver.module.drive.map

import android.content.Context

import androidx.core.content.ContextCompat

import com.melvania.driver.R
import com.melvania.driver.utility.MapUtils

class SurgeResourceProviderImpl(private val context: Context) : SurgeResourceProvider {

    private val colorList: List<Int> = listOf(
            R.color.surge_level_0,
            R.color.surge_level_1,
            R.color.surge_level_2,
            R.color.surge_level_3,
            R.color.surge_level_4,
            R.color.surge_level_5,
            R.color.surge_level_6,
            R.color.surge_level_7,
            R.color.surge_level_8,
            R.color.surge_level_minus_1
    )

    override fun getColorFromSurgeValue(surgeValue: Double, maxSurgeValue: Double): Int {
        // The value, capped at the max, minus 1, is scaled to nine steps and rounded: with max 3,
        // a surge of 2 gives rint(1*9/3) = 3, surge_level_3. A negative index from a surge below 1
        // is never looked up.
        val index = Math.rint((Math.min(surgeValue, maxSurgeValue) - 1).times(colorList.size - 1).div(maxSurgeValue)).toInt()

        // A surge below 1 (a discount area) takes the last colour, surge_level_minus_1.
        val colorId = if (surgeValue < 1) colorList.last() else colorList[index]
        return ContextCompat.getColor(context, colorId)
    }

    override val textColor: Int
        get() = ContextCompat.getColor(context, R.color.black400)

    override val textSize: Float
        get() = MapUtils.dpToPx(context.resources, 12f)

}
