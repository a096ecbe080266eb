/*
 * Contract for attaching and detaching the logged-in driver state.
 */
package com.melvania.driver

interface LoginNavigator {
    fun detachDriverLogged()
    fun attachDriverLogged()
}
