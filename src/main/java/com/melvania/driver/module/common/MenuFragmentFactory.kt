/*
 * Builds MenuFragment with the hard-phase flag passed to its constructor, which default reflection
 * cannot supply. Every other class name falls back to the default instantiation.
 */
package com.melvania.driver.module.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class MenuFragmentFactory(private val isHardPhase: Boolean) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            MenuFragment::class.java.name -> MenuFragment(isHardPhase)
            else -> super.instantiate(classLoader, className)
        }
    }
}
