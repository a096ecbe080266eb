/*
 * Finds views inside a Fragment's root view; the !! throws when the fragment has no view.
 */
package app.ui.binding

import android.view.View
import androidx.fragment.app.Fragment

internal object ViewFinderFragment : (Fragment, Int) -> View? {
  private fun findView(fragment: Fragment, id: Int): View? = fragment.view!!.findViewById(id)

  override fun invoke(fragment: Fragment, id: Int): View? = findView(fragment, id)
}
