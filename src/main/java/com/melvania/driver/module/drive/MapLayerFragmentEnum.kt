/*
 * Lists the layers the map navigator can show. Each entry binds a fragment class to the container
 * it fills and to four animation ids for enter, exit, pop enter and pop exit. Only fragmentClass
 * and containerId are public, and the navigator matches fragment classes against these entries to
 * decide what clearFragmentStack removes.
 */
package com.melvania.driver.module.drive

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import com.melvania.driver.R
import com.melvania.driver.features.address.legacy.LegacySearchAddressFragment
import com.melvania.driver.features.orderform.OrderFormFragment
import com.melvania.driver.module.drive.layers.IdleFragment

enum class MapLayerFragmentEnum(
    val fragmentClass: Class<*>,
    @IdRes val containerId: Int,
    @AnimRes private val enterAnimation: Int,
    @AnimRes private val exitAnimation: Int,
    @AnimRes private val popEnterAnimation: Int,
    @AnimRes private val popExitAnimation: Int
) {
    /**
     * IDLE alone fills the map container. The other two entries share the screen container, so
     * showing one replaces the other.
     */
    IDLE(
        IdleFragment::class.java,
        R.id.container_fragment_map,
        R.anim.slide_in_from_top,
        R.anim.slide_out_to_top,
        R.anim.slide_in_from_top,
        R.anim.slide_out_to_top
    ),
    SEARCH_ADDRESS(
        LegacySearchAddressFragment::class.java,
        R.id.container_fragment_screen,
        R.anim.slide_in_from_bottom,
        R.anim.slide_out_to_left,
        R.anim.slide_in_from_bottom,
        R.anim.slide_out_to_left
    ),
    PRE_ORDER_FORM(
        OrderFormFragment::class.java,
        R.id.container_fragment_screen,
        R.anim.slide_in_from_right,
        R.anim.slide_out_to_left,
        R.anim.slide_in_from_right,
        R.anim.slide_out_to_left
    )
}
