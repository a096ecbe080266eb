/*
 * Contract for a surge stream that callers switch on and off.
 */
package com.melvania.driver.module.surge

import com.melvania.driver.core.model.Surge
import app.optional.Optional
import io.reactivex.Observable

interface SurgeInteractor {

    val surgeValue: Observable<Optional<Surge>>

    /**
     * Reflects only start and stop calls.
     */
    val started: Boolean

    fun startPolling()

    fun stopPolling()
}
