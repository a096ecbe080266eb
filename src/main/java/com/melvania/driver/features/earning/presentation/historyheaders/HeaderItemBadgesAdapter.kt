/*
 * Adapter that shows a fixed list of ride flags as badges: each row is inflated from the badge
 * layout into a HeaderBadgeViewHolder, and binding passes the flag at that position to the holder.
 */
package com.melvania.driver.features.earning.presentation.historyheaders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvania.driver.R
import com.melvania.driver.features.earning.data.RideFlags

class HeaderItemBadgesAdapter(private val badges: List<RideFlags>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return badges.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates HeaderBadgeViewHolder, which
     * implements this interface.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as RideHeaderBadgeViewHolder) {
        badges[position].let { bindViews(it) }
    }

    /**
     * viewType is ignored, so all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_badge, parent, false)
        return HeaderBadgeViewHolder(view)
    }
}
