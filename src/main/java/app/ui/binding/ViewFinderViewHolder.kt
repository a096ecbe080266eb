/*
 * Finder for ViewHolder bindings, searching the holder's itemView through findViewById and
 * returning null when nothing matches.
 */
package app.ui.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal object ViewFinderViewHolder : (RecyclerView.ViewHolder, Int) -> View? {
  private fun findView(holder: RecyclerView.ViewHolder, id: Int): View? = holder.itemView.findViewById(id)

  override fun invoke(holder: RecyclerView.ViewHolder, id: Int): View? = findView(holder, id)
}
