/*
 * Finder used by Activity bindings, delegating to Activity.findViewById; returns null when the ID
 * is absent.
 */
package app.ui.binding

import android.app.Activity
import android.view.View

internal object ViewFinderActivity : (Activity, Int) -> View? {
  private fun findView(activity: Activity, id: Int): View? = activity.findViewById(id)

  override fun invoke(activity: Activity, id: Int): View? = findView(activity, id)
}
