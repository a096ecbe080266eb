/*
 * Property delegates that look up a child view by id on a View or Dialog the first time the
 * property is read, cache it, and fail with an IllegalStateException if the id is absent.
 */
package com.melvania.design_system.binding

import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Finds View by its id for init delegator
 */
fun <V : View> View.bindView(@IdRes idRes: Int):ReadOnlyProperty<View, V>
    = createBinding(idRes, viewFinder(this))

/**
 * Dialog variant; the lookup runs on first read, so the content view must be set before then.
 */
fun <V : View> Dialog.bindView(@IdRes idRes: Int):ReadOnlyProperty<Dialog, V>
        = createBinding(idRes, dialogFinder(this))

private fun viewFinder(view: View): (View, Int) -> View? = { receiver: View, id: Int -> receiver.findViewById<View>(id) }
private fun dialogFinder(dialog: Dialog): (Dialog, Int) -> View? = { receiver: Dialog, id: Int -> receiver.findViewById<View>(id) }

/**
 * The found view is cast unchecked to V, so a view of the wrong type surfaces as a
 * ClassCastException at first read.
 */
private fun <T, V : View> createBinding(@IdRes idRes: Int,
                                        finder: (T, Int) -> View?): LazyViewProperty<T, V> = LazyViewProperty { thisRef, desc ->
    @Suppress("UNCHECKED_CAST")
    (finder(thisRef, idRes) ?: missingViewId(idRes, desc)) as V
}

/**
 * Message example: id 42 for property title gives "View ID 42 for 'title' not found."
 */
fun missingViewId(id: Int, desc: KProperty<*>): Nothing = throwViewNotFound(id, desc)

private fun throwViewNotFound(id: Int, desc: KProperty<*>): Nothing
        = throw IllegalStateException("View ID $id for '${desc.name}' not found.")
