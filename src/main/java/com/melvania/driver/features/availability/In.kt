/*
 * Input port through which the view pushes availability taps into availableClick.
 */
package com.melvania.driver.features.availability

import io.reactivex.Observer

interface In {
    val availableClick: Observer<Unit>
}
