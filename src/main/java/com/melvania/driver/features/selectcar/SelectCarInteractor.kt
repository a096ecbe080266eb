/*
 * Contract between the screen and its logic: view actions go in, while state and a completion
 * signal come out; clear releases both.
 */
package com.melvania.driver.features.selectcar

import io.reactivex.Observable

interface SelectCarInteractor {
    fun setViewActions(viewActions: Observable<SelectCarViewAction>)
    val state: Observable<SelectCarState>
    val selectCarCompleted: Observable<Unit>
    fun clear()
}
