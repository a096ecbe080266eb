package com.melvania.driver.core.provider.context

/**
 * Store basic interface
 */
interface Store<T> {
    /**
     * Reads the current value of type T, or null while none was put; put writes one.
     */
    fun get(): T?

    fun put(value: T)
}
