/*
 * Feeds a ListView one row per referred driver, showing the names, the ride count, the title-cased
 * deadline and the remaining count. The remaining count is coloured by whether any remain. The
 * owner passes a fresh list through handleData, which replaces the backing list and notifies the
 * view. getView then reads each row by position from that list.
 */
package com.melvania.driver.features.referral

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.melvania.driver.R
import com.melvania.driver.utility.DateFormatUtils
import com.melvania.driver.utility.Utils

class DriverReferralsListAdapter(private val context: Context) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var driverReferrals: List<DriverReferral> = listOf()

    override fun getCount(): Int = driverReferrals.size

    override fun getItem(position: Int): Any = driverReferrals[position]

    /**
     * Row ids are only positions, so they shift when handleData supplies a list in a different
     * order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when the ListView offers one; otherwise a new row is inflated with
        // no parent.
        val driverReferralListItemView = convertView ?: inflater.inflate(R.layout.driver_referral_list_item, null)
        val driverReferral = getItem(position) as DriverReferral
        driverReferralListItemView.findViewById<TextView>(R.id.driver_referral_last_name).text =
                driverReferral.lastname
        driverReferralListItemView.findViewById<TextView>(R.id.driver_referral_first_name).text =
                driverReferral.firstname
        driverReferralListItemView.findViewById<TextView>(R.id.driver_referral_rides).text =
                driverReferral.rides!!.toString()
        driverReferralListItemView.findViewById<TextView>(R.id.driver_referral_deadline).text =
                Utils.toTitleCase(driverReferral.deadLine?.let { DateFormatUtils.formatLongDate(it, context) })
        val passengerReferralLeftView = driverReferralListItemView.findViewById<TextView>(R.id.driver_referral_left)
        passengerReferralLeftView.text = driverReferral.left!!.toString()
        // A left value above zero, such as 3, is shown in pink; a value of 0 or less is shown in
        // dark gray.
        passengerReferralLeftView.setTextColor(passengerReferralLeftView.context.resources.getColor(
                if (driverReferral.left!! > 0) R.color.pink_color_A500 else R.color.dark_gray_color_A600))
        return driverReferralListItemView
    }

    fun handleData(driverReferrals: List<DriverReferral>) {
        this.driverReferrals = driverReferrals
        // Without this call the ListView would keep showing the old count and the old rows.
        notifyDataSetChanged()
    }
}
