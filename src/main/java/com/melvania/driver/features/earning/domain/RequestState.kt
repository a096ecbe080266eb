/*
 * Three request states, each a singleton object; because the base is sealed, a when over them
 * needs no else branch.
 */
package com.melvania.driver.features.earning.domain

sealed class RequestState {
    object Idle: RequestState()
    object Loading: RequestState()
    object Failure: RequestState()
}
