/*
 * Finder used by Dialog bindings; delegates to Dialog.findViewById and returns null when absent.
 */
package app.ui.binding

import android.app.Dialog
import android.view.View

internal object ViewFinderDialog : (Dialog, Int) -> View? {
  private fun findView(dialog: Dialog, id: Int): View? = dialog.findViewById(id)

  override fun invoke(dialog: Dialog, id: Int): View? = findView(dialog, id)
}
