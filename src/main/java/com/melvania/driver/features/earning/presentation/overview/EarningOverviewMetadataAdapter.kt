/*
 * Shows a list of metadata entries as rows, each an EarningBlock whose title and subtitle come
 * from one entry. Assigning a new list replaces the old one whole.
 */
package com.melvania.driver.features.earning.presentation.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvania.driver.R
import com.melvania.driver.features.earning.data.EarningMetadata

class EarningOverviewMetadataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var metadata: List<EarningMetadata> = emptyList<EarningMetadata>()
        set(value) {
            field = value
            // Every row is rebound on any assignment, even if only one entry changed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = metadata.size

    /**
     * The cast holds because onCreateViewHolder only ever builds this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OverviewMetadataViewHolder).bindView(metadata[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.metadata_item, parent, false)
        return OverviewMetadataViewHolder(view)
    }

    private inner class OverviewMetadataViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bindView(item: EarningMetadata) {
            // The block is looked up again on each bind rather than kept in the holder.
            view.findViewById<EarningBlock>(R.id.metadata_block).apply {
                title = item.title
                subtitle = item.subtitle
            }
        }
    }
}
