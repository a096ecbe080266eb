/*
 * Renders each BillLine as a row whose label is the line's name and whose value is its price
 * formatted with localeProvider. The dotted-line flag is fixed at construction and applied to
 * every row. setBillLines swaps in a whole new list and redraws all rows.
 */
package com.melvania.driver.features.prices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.bindView
import com.melvania.driver.R
import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.module.common.format
import com.melvania.driver.utility.LocaleProvider

class PriceExplanationAdapter(val localeProvider: LocaleProvider, private val showDottedLine: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var billLines: List<BillLine> = emptyList()

    /**
     * There is a single view type, so every row comes from item_price_explanation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PriceExplanationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_price_explanation, parent, false), showDottedLine)

    override fun getItemCount(): Int {
        return billLines.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PriceExplanationViewHolder.
        val priceInfosViewHolder = holder as PriceExplanationViewHolder
        priceInfosViewHolder.bindViews(billLines[position])
    }

    private inner class PriceExplanationViewHolder(private val view: View, private val showDottedLine: Boolean) : RecyclerView.ViewHolder(view) {
        private val dottedLineExplanation: ImageView by bindView(R.id.ride_details_price_detail_dotted_line_explanation)

        fun bindViews(billLine: BillLine) {
            view.findViewById<TextView>(R.id.label).text = billLine.name
            view.findViewById<TextView>(R.id.value).text = billLine.value.format(localeProvider)
            // Visibility is set both ways on each bind, so a recycled holder never keeps a stale
            // state.
            dottedLineExplanation.visibility = if (showDottedLine) View.VISIBLE else View.GONE
        }
    }

    fun setBillLines(value: List<BillLine>) {
        billLines = value
        // Redraws every row without item diffs; an empty list clears the list.
        notifyDataSetChanged()
    }


}
