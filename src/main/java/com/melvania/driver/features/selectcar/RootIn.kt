/*
 * Inputs of the car selection screen: view actions, query text and confirmed car ids.
 */
package com.melvania.driver.features.selectcar

import io.reactivex.Observer

interface RootIn {
    val viewActions: Observer<SelectCarViewAction>
    val queryAction: Observer<String>
    val confirmCarSelectionAction: Observer<String>
}
