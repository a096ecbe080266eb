/*
 * Read-only delegate that runs its initializer on first read and caches the result; a private
 * sentinel marks the unset state, so a null result stays cached.
 */
package app.ui.binding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
internal class LazyViewProperty<in T, V>(
    private val initializer: (T, KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {
  private object UninitializedValue

  private var value: Any? = UninitializedValue

  override fun getValue(thisRef: T, property: KProperty<*>): V {
    if (value == UninitializedValue) {
      value = initializer(thisRef, property)
    }
    return value as V
  }
}
