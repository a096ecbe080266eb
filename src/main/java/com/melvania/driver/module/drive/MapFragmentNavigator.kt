/*
 * Swaps map and screen layers by building the fragment named by a MapLayerFragmentEnum entry and
 * placing it in that entry's container. Each show either pushes onto the back stack under the
 * class name, or first removes every fragment whose class belongs to an enum entry. Commit
 * failures are logged and swallowed, so the caller always gets the fragment back, even when it was
 * never shown.
 */
package com.melvania.driver.module.drive

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melvania.driver.module.common.BaseActivity
import com.torvelix.logging.info

class MapFragmentNavigator(private val activity: BaseActivity) {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun showFragment(
        fragmentEnum: MapLayerFragmentEnum,
        args: Bundle? = null,
        clearStack: Boolean = false
    ): Fragment {
        val fragmentClass = fragmentEnum.fragmentClass.name
        val fragment = Fragment.instantiate(activity, fragmentClass, args)
        fragmentManager.beginTransaction().run {
            replace(fragmentEnum.containerId, fragment)
            // The removals commit in their own transactions before this replace commits, so the
            // newly built fragment is not among those removed.
            if (clearStack) {
                clearFragmentStack()
            } else {
                addToBackStack(fragmentClass)
            }
            try {
                commit()
            } catch (exception: IllegalStateException) {
                info { "Could not show the fragment: ${exception.message}" }
            }
        }
        return fragment
    }

    fun showPreOrderFormFragment() {
        showFragment(MapLayerFragmentEnum.PRE_ORDER_FORM)
    }

    fun showDestinationModeSearchAddress() {
        val fragmentEnum = MapLayerFragmentEnum.SEARCH_ADDRESS
        val args = Bundle().apply {
            putBoolean("DESTINATION_MODE_ENABLED", true)
        }
        showFragment(fragmentEnum, args)
    }

    fun clearFragmentStack() {
        // Removes each attached fragment of a layer class in its own transaction. Fragments of any
        // other class stay in place.
        fragmentManager.fragments
            .filterNotNull()
            .filter { fragment ->
                MapLayerFragmentEnum.values().any { it.fragmentClass == fragment.javaClass }
            }
            .forEach {
                try {
                    fragmentManager.beginTransaction().remove(it).commit()
                } catch (exception: IllegalStateException) {
                    info {
                        "Could not delete fragment: ${exception.message}"
                    }
                }
            }
    }
}
