/*
 * Read-only delegate that runs its initializer on the first read and returns the cached result on
 * every later read of the same delegate instance.
 */
package com.melvania.design_system.binding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyViewProperty<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    /**
     * A private marker rather than null flags the unset state, so a null result is cached too and
     * the initializer is not run again.
     */
    private var propertyValueOrUninitializedMarker: Any? = UninitializedMarker

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (propertyValueOrUninitializedMarker == UninitializedMarker) {
            propertyValueOrUninitializedMarker = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return propertyValueOrUninitializedMarker as V
    }

    private object UninitializedMarker
}
