/*
 * Row holder for one ride badge: it looks up the flag's key in RideHistoryBadges and applies the
 * matching label text and background drawable.
 */
package com.melvania.driver.features.earning.presentation.historyheaders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melvania.driver.R
import com.melvania.driver.features.earning.data.RideFlags

import app.ui.binding.bindView

class HeaderBadgeViewHolder(private val view: View) : RecyclerView.ViewHolder(view), RideHeaderBadgeViewHolder {
    private val label: TextView by bindView(R.id.labelTextView)
    private val container: ConstraintLayout by bindView(R.id.container)

    override fun bindViews(item: RideFlags) {
        // Keys with no matching entry resolve to DEFAULT, so an unrecognised flag still renders
        // with the generic label and background.
        val badges = RideHistoryBadges[item.key]
        label.text = view.context.getString(badges.label)
        container.setBackgroundResource(badges.background)
    }
}
