/*
 * Base for adapter rows; type selects the view holder and gates identity checks in the diff
 * callback.
 */
package com.melvania.driver.features.selectcar

abstract class SelectCarItem(val type: Type) {

    enum class Type {
        TITLE, CAR
    }
}
