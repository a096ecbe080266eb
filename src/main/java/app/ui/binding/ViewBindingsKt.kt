/*
 * Provides property delegates that look up a view by ID in an Activity, View, Fragment, Dialog or
 * RecyclerView.ViewHolder. Each bindView picks a per-host finder object through the finderFor
 * overloads and wraps it in a LazyViewProperty, so the lookup runs on first read and is cached
 * afterward. Required bindings throw IllegalStateException naming the ID and property when the
 * finder returns null, while bindOptionalView yields null instead.
 */
package app.ui.binding

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private fun throwMissingView(id: Int, desc: KProperty<*>): Nothing {
  throw IllegalStateException(
      "View ID $id for '${desc.name}' not found."
  )
}

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    bindRequired(id, finderFor(this))

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    bindRequired(id, finderFor(this))

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    bindRequired(id, finderFor(this))

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    bindRequired(id, finderFor(this))

@JvmName("bindActivityView")
fun <V : View> bindView(activity: Activity, id: Int): ReadOnlyProperty<Activity, V> = activity.bindView(id)

fun <V : View> Activity.bindOptionalView(id: Int): ReadOnlyProperty<Activity, V?> =
    bindOptional(id, finderFor(this))

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> =
    bindRequired(id, finderFor(this))

private fun finderFor(view: View): (View, Int) -> View? = ViewFinderView

private fun finderFor(activity: Activity): (Activity, Int) -> View? = ViewFinderActivity

private fun finderFor(dialog: Dialog): (Dialog, Int) -> View? = ViewFinderDialog

private fun finderFor(fragment: Fragment): (Fragment, Int) -> View? = ViewFinderFragment

private fun finderFor(holder: RecyclerView.ViewHolder): (RecyclerView.ViewHolder, Int) -> View? = ViewFinderViewHolder

/**
 * A null from the finder goes to throwMissingView, whose Nothing type lets the elvis expression
 * still yield V.
 */
private fun <T, V : View> bindRequired(
  id: Int,
  finder: (T, Int) -> View?
) = LazyViewProperty<T, V> { t, desc ->
  finder(t, id) as V? ?: throwMissingView(id, desc)
}

/**
 * Unlike bindRequired, a missing view is cached as null and never looked up again.
 */
private fun <T, V : View> bindOptional(
  id: Int,
  finder: (T, Int) -> View?
) = LazyViewProperty { t: T, _: KProperty<*> ->
  finder(t, id) as V?
}
