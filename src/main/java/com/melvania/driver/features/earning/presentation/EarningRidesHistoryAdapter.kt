/*
 * Turns a flat list of header and ride items into a day-grouped ride history in a RecyclerView. It
 * also answers the sticky-header decorator's questions: which positions are headers, and how to
 * fill the pinned header view. The list is replaced wholesale by setNewRidesHistoryLists. View
 * types are the item type's ordinals, which onCreateViewHolder maps to one of two inner view
 * holders. Tapping a ride pushes that ride into the PublishSubject passed to the constructor, so
 * whoever owns that subject handles navigation.
 */
package com.melvania.driver.features.earning.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvania.driver.R
import com.melvania.driver.features.earning.data.EarningRide
import com.melvania.driver.features.earning.data.RideFlags
import com.melvania.driver.features.earning.presentation.historyheaders.HeaderItemBadgesAdapter
import com.melvania.driver.module.common.format
import com.melvania.driver.utility.AndroidLocaleProvider
import com.melvania.driver.utility.DateFormatUtils
import app.ui.binding.bindView

import io.reactivex.subjects.PublishSubject

import java.text.NumberFormat
import java.util.Locale

class EarningRidesHistoryAdapter(val navToRideDetail: PublishSubject<EarningRide>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyHeaderDecorator.StickyHeaderInterface {
    
    /**
     * Items in display order; each header is expected to be followed by the rides of its day.
     */
    private var itemsList = listOf<RidesHistoryItem>()
    
    override fun isHeader(position: Int): Boolean {
        return this.itemsList[position].type == RidesHistoryItem.Type.HEADER
    }
    
    /**
     * For items [header, ride, ride], position 2 returns 0; with no header at or above a
     * non-negative position the result is -1.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // nearest header at or above the item; without one, the position where the scan stopped
        return (itemPosition downTo 0).firstOrNull { this.isHeader(it) } ?: minOf(itemPosition, -1)
    }
    
    /**
     * Fills the pinned header the decorator draws; headerPosition must index a HeaderItem,
     * otherwise the cast fails.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        header.findViewById<TextView>(R.id.earning_item_date).text = DateFormatUtils.humanize(
            (itemsList[headerPosition] as HeaderItem).date, header.context)
        header.findViewById<RecyclerView>(R.id.ride_header_badges).apply {
            // A new badges adapter is set on every bind, as the header view holder does, so the
            // pinned and in-list headers show the same badges.
            setupBadgesView((itemsList[headerPosition] as HeaderItem).badges)
        }
    }
    
    override fun getItemCount(): Int {
        return itemsList.size
    }
    
    override fun getItemViewType(position: Int): Int {
        // This ordinal is the key onCreateViewHolder matches against, so both sides stay
        // consistent if the Type values are reordered.
        return itemsList[position].type.ordinal
    }
    
    /**
     * For [header, ride, ride, header, ride], position 2 gives true but position 4 gives false,
     * since the last item of the whole list has no following header.
     */
    override fun isLastRideItemInSection(position: Int): Boolean {
        val nextPosition = position.inc()
        return nextPosition < itemsList.size && itemsList[nextPosition].type == RidesHistoryItem.Type.HEADER
    }
    
    fun setNewRidesHistoryLists(newItemsList: List<RidesHistoryItem>) {
        // No diffing: the reference is swapped and every row is rebound.
        this.itemsList = newItemsList
        this.notifyDataSetChanged()
    }
    
    internal fun RecyclerView.setupBadgesView(badges: List<RideFlags>) {
        this.adapter = HeaderItemBadgesAdapter(badges)
    }
    
    /**
     * The cast holds because onCreateViewHolder creates only the two holders, both implementing
     * RidesHistoryItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RidesHistoryItemViewHolder).bindViews(this.itemsList[position])
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RidesHistoryItem.Type.RIDE.ordinal -> RideItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rides_history_ride, parent, false))
            RidesHistoryItem.Type.HEADER.ordinal -> HeaderItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_rides_history_header, parent, false))
            else -> throw IllegalArgumentException("Wrong type of view")
        }
    }
    
    inner class HeaderItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view), RidesHistoryItemViewHolder {
        
        private val title: TextView by bindView(R.id.earning_item_date)
        private val badgesList: RecyclerView by bindView(R.id.ride_header_badges)
        
        override fun bindViews(item: RidesHistoryItem) {
            val rideHeaderItem = item as HeaderItem
            title.text = DateFormatUtils.humanize(rideHeaderItem.date, view.context)
            badgesList.setupBadgesView(rideHeaderItem.badges)
        }
        
    }
    
    inner class RideItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view),
            RidesHistoryItemViewHolder {
        
        private val price: TextView by bindView(R.id.price)
        private val departureTime: TextView by bindView(R.id.starting_hour)
        private val departureAddress: TextView by bindView(R.id.departure_address)
        private val flexibleRide: TextView by bindView(R.id.flexible_ride)
        private val arrivalAddress: TextView by bindView(R.id.arrival_address)
        private val rideItemContainer: FrameLayout by bindView(R.id.ride_item_container)
        private val commission: TextView by bindView(R.id.commission)
        
        override fun bindViews(item: RidesHistoryItem) {
            val rideItem = item as RideItem
            price.text = rideItem.ride.finalPrice.format(AndroidLocaleProvider(view.context))
            departureTime.text = DateFormatUtils.formatInHoursMinutes(rideItem.ride.date, view.context)
            this.departureAddress.text = rideItem.ride.pickup.label
            // Both branches set both visibilities because a recycled row may keep the opposite
            // state; INVISIBLE keeps the row's layout space.
            if (rideItem.ride.dropOff == null) {
                flexibleRide.visibility = View.VISIBLE
                arrivalAddress.visibility = View.INVISIBLE
            } else {
                flexibleRide.visibility = View.INVISIBLE
                arrivalAddress.visibility = View.VISIBLE
                arrivalAddress.text = rideItem.ride.dropOff.label
            }

            // The listener is replaced on each bind, so a recycled row emits the ride it currently
            // shows.
            rideItemContainer.setOnClickListener({ navToRideDetail.onNext(item.ride) })

            // A null commission hides the field; otherwise the value is formatted as a fraction,
            // so 0.15 shows as 15% in an English locale.
            rideItem.ride.commission?.toDouble()?.let {
                this.commission.visibility = View.VISIBLE
                this.commission.text = NumberFormat.getPercentInstance(Locale.getDefault()).format(it)
            } ?: run {
                this.commission.visibility = View.INVISIBLE
            }
        }
        
    }
}
