/*
 * Shows a price breakdown as a list of label and value rows, with an optional commission badge and
 * a formatted total. The init block inflates the layout and reads one styleable boolean. That
 * boolean chooses between a dotted line and the plain separator above the total. It is also passed
 * to PriceExplanationAdapter so every row shows or hides its own dotted line.
 */
package com.melvania.driver.features.prices

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.bindView
import com.melvania.driver.R
import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.module.common.format
import com.melvania.driver.utility.LocaleProvider

class PriceDetails @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val dottedLineTotal: ImageView by bindView(R.id.ride_details_price_detail_dotted_line_total)
    private val totalSeparator: View by bindView(R.id.view_separator)
    private val commissionBadge: TextView by bindView(R.id.ride_details_price_detail_commission_badge)
    private val explanationList: RecyclerView by bindView(R.id.ride_details_price_detail_list)
    private val totalPrice: TextView by bindView(R.id.ride_details_price_detail_total)
    private var explanationAdapter: PriceExplanationAdapter? = null
    private var showDottedLine = false

    init {
        View.inflate(context, R.layout.view_price_details, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.PriceDetails, defStyleAttr, R.style.PriceDetail)
        // Index 0 of the PriceDetails styleable, with R.style.PriceDetail as the default style; it
        // falls back to false.
        showDottedLine = a.getBoolean(0, false)
        a.recycle()
        // When false, the dotted line and separator keep the visibility set in the layout.
        if (showDottedLine) {
            dottedLineTotal.visibility = View.VISIBLE
            totalSeparator.visibility = View.GONE
        }
    }

    /**
     * No method hides the badge again, so it stays visible after the first call.
     */
    fun setCommission(label: String) {
        commissionBadge.text = label
        commissionBadge.visibility = View.VISIBLE
    }

    fun setExplanation(billLines: List<BillLine>, startPrice: PriceTag, localeProvider: LocaleProvider) {
        // The adapter is built on the first call only, capturing that call's localeProvider. Later
        // calls reuse it, so a different localeProvider passed later does not change how rows are
        // formatted.
        if (explanationAdapter == null) {
            explanationAdapter = PriceExplanationAdapter(localeProvider, showDottedLine)
            explanationList.adapter = explanationAdapter
        }
        val startDriveLabel = context.getString(R.string.ride_details_price_base)

        // The base-price line always comes first: two bill lines give the adapter three rows.
        explanationAdapter?.setBillLines(listOf(BillLine(startDriveLabel, startPrice)) + billLines)
    }

    fun setFinalPrice(priceTag: PriceTag, localeProvider: LocaleProvider) {
        totalPrice.text = priceTag.format(localeProvider)
    }

}
