/*
 * Shows the rides history screen: a toolbar with back navigation, a tab selector, and a vertical
 * list of header and ride rows with sticky headers, or a no-rides text when the list is empty.
 * buildContentView sets up the toolbar and creates the adapter, and bindOutputs then feeds
 * presenter outputs into the list and tabs. User tab picks go back to the presenter through
 * updateTab, and the presenter's tabPosition comes back to the selector.
 */
package com.melvania.driver.features.earning.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.relay
import com.melvania.driver.R
import com.melvania.driver.features.earning.EarningViewHolderToolbarEventListener
import com.melvania.driver.utility.rx.bindToView
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.material.selections
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class EarningRidesHistoryViewHolder(
    parent: ViewGroup,
    private val toolbarEventListener: EarningViewHolderToolbarEventListener
) :
    SwiprViewHolder<ConstraintLayout, EarningRidesHistoryPresenter, RidesHistoryIn, RidesHistoryOut>(
        parent,
        R.layout.view_earning_rides_history) {

  /**
   * Set in buildContentView; because it is lateinit, a non-empty ridesItem handled before that
   * call would throw.
   */
  private lateinit var adapter: EarningRidesHistoryAdapter

  private val ridesItemList: RecyclerView by bindView(R.id.rv_ride_list)
  private val noRides: TextView by bindView(R.id.tv_no_ride)
  private val tabSelector: TabLayout by bindView(R.id.tb_tab_selector)
  private val toolbar: Toolbar by bindView(R.id.tb_ride_toolbar)

  override fun buildContentView() {
    toolbar.setTitle(R.string.ride_history)
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    toolbar.setNavigationOnClickListener {
      toolbarEventListener.notifyBackPressed()
    }

    // Ride taps in the adapter go straight into the presenter's navToRideDetail subject.
    adapter = EarningRidesHistoryAdapter(inputs.navToRideDetail)

    ridesItemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // The decorator gets the same adapter instance, so headers always match the rows currently
    // shown.
    ridesItemList.addItemDecoration(StickyHeaderDecorator(adapter))
    ridesItemList.adapter = adapter
  }

  override fun bindOutputs(disposables: CompositeDisposable) {
    disposables += outputs.ridesItem.bindToView { items ->
      if (items.isEmpty()) {
        ridesItemList.visibility = View.GONE
        noRides.visibility = View.VISIBLE
      } else {
        ridesItemList.visibility = View.VISIBLE
        noRides.visibility = View.GONE
        adapter.setNewRidesHistoryLists(items)
      }
    }

    disposables += outputs.tabPosition.bindToView { position ->
      if (position != tabSelector.selectedTabPosition) {
        tabSelector.setScrollPosition(position, 0F, true)
        (tabSelector.getTabAt(position) as TabLayout.Tab).select()
      }
    }

    disposables += tabSelector
        .selections()
        // ignore the tab emitted when subscribing
        .skip(1)
        .map {
          it.position
        }
        .relay(inputs.updateTab)
  }
}
