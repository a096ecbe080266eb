/*
 * Hands legacy fragments the map navigator, a toolbar manipulator, and optional state and map
 * manipulators.
 */
package com.melvania.driver.module.drive

import com.melvania.driver.module.common.ToolBarManipulator

interface LegacyFragmentSupplier {
    val fragmentNavigator: MapFragmentNavigator
    val stateManipulator: StateManipulator?
    val mapManipulator: MapManipulator?
    val toolBarManipulator: ToolBarManipulator
}
