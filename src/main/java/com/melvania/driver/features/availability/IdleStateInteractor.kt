/*
 * Interface publishing IdleState values as an Observable, together with a clear() operation.
 */
package com.melvania.driver.features.availability

import io.reactivex.Observable

interface IdleStateInteractor: In {
    val idleStatus: Observable<IdleState>
    fun clear()
}
