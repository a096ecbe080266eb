/*
 * Binds a TitleItem by localizing its title with the row's context into R.id.title.
 */
package com.melvania.driver.features.selectcar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvania.driver.R
import com.torvelix.translations.localize

class TitleItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view), SelectCarItemViewHolder {
    override fun bindView(selectCarItem: SelectCarItem) {
        // Any other item type makes this cast throw, so only TITLE items may reach this holder.
        val item = selectCarItem as TitleItem
        view.findViewById<TextView>(R.id.title).text = item.title.localize(view.context)
    }

}
