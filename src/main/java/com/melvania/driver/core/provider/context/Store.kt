package com.melvania.driver.core.provider.context

/**
 * Store basic interface
 */
interface Store<T> {
    /**
     * Reads the current value of type T; put writes one.
     */
    fun get(): T

    fun put(value: T)
}
