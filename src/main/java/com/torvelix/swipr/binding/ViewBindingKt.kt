package com.torvelix.swipr.binding

import android.view.View
import com.torvelix.swipr.SwiprViewHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate to bind a view in a ViewHolder to a non null property.
 */
fun <V : View> bindView(id: Int): ReadOnlyProperty<SwiprViewHolder<*, *, *, *>, V> =
    createViewProperty(id, findViewFunction())

/** Looks up a view by id in the holder. */
private fun findViewFunction(): SwiprViewHolder<*, *, *, *>.(Int) -> View? = { findViewById(it) }

/** Property delegate creator. */
private fun <T, V : View> createViewProperty(id: Int,
                                             find: (T, Int) -> View?
): LazyValue<T, V> {
    // The lookup is deferred to the first read and then cached, so the view must exist by then and
    // is never looked up again.
    return LazyValue { t, desc ->
        val view = find(t, id)
        // The cast is unchecked, so a wrong view type fails where the property is used; a null
        // goes to reportMissingView.
        @Suppress("UNCHECKED_CAST") // Lie to the type system.
        return@LazyValue view as V? ?: reportMissingView(id, desc)
    }
}

/** Reports a missing view. Its return type is [Nothing] so it can be used for any type. */
private fun reportMissingView(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
