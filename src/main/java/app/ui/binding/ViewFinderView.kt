/*
 * Finder for View bindings, searching the view and its descendants through findViewById.
 */
package app.ui.binding

import android.view.View

internal object ViewFinderView : (View, Int) -> View? {
  private fun findView(view: View, id: Int): View? = view.findViewById(id)

  override fun invoke(view: View, id: Int): View? = findView(view, id)
}
