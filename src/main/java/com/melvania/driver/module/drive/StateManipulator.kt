/*
 * Holds the last known RichState in a mutable field that starts as null; the class has no other
 * behaviour.
 */
package com.melvania.driver.module.drive

import com.melvania.driver.core.model.RichState

class StateManipulator() {

    // =============================================================================================
    // Attributes
    // =============================================================================================

    var lastRichState: RichState? = null

}
