package com.torvelix.swipr.binding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property implementation which holds a value that is lazily initialized in its
 * getter.
 */
internal class LazyValue<in T, V : Any>(
    private val initializer: (T, KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {

    /**
     * A private sentinel marks the unset state, since V is non-null and any stored value differs
     * from it.
     */
    private var value: Any? = UNINITIALIZED

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // If the initializer throws, the value stays unset and the next read retries.
        if (value == UNINITIALIZED) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    private object UNINITIALIZED
}
