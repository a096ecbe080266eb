/*
 * Exposes the process background state as an Observable that subscribers can only read.
 */
package com.melvania.driver.core

import io.reactivex.Observable

interface BackgroundStateHolder {
    val backgroundState: Observable<BackgroundState>
}
