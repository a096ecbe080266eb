package com.melvania.driver.module.common

/**
 * Injection entry point for MenuFragment's dependencies.
 */
interface MenuComponent {
    fun inject(menuFragment: MenuFragment)
}
