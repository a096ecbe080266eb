/*
 * Dagger subcomponent that supplies dependencies by injecting into MenuFragment.
 */
package com.melvania.driver.module.common

import dagger.Subcomponent

@Subcomponent
interface MenuComponent {
    fun inject(menuFragment: MenuFragment)
}
