/*
 * Renders the weekly earnings screen: a bar chart, totals for earnings, rides and tips, a metadata
 * list and a week-selector tab strip. buildContentView sets up the chart, shows or hides the
 * bonuses section and installs the list adapter. bindOutputs subscribes to the presenter's
 * OverviewOut streams to fill those views. It also relays clicks and tab changes into OverviewIn,
 * adding every subscription to the given CompositeDisposable. updateMetadata casts the list's
 * adapter, so it needs buildContentView to have run before metadata arrives.
 */
package com.melvania.driver.features.earning.presentation.overview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvania.driver.R
import com.melvania.driver.features.earning.EarningViewHolderToolbarEventListener
import com.melvania.driver.features.earning.data.EarningMetadata
import com.melvania.driver.features.earning.presentation.graph.DaysAxisValueFormatter
import com.melvania.driver.features.earning.presentation.graph.EarningMarkerView
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.rx.bindToView
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.material.selections
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.localize

import app.rx.relay

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.Utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * When isHardPhaseEnabled is true, the bonuses section is hidden; it is shown otherwise.
 */
class EarningOverviewViewHolder(
        parent: ViewGroup,
        private val localProvider: LocaleProvider,
        private val toolbarEventListener: EarningViewHolderToolbarEventListener,
        private val isHardPhaseEnabled: Boolean)
    : SwiprViewHolder<ConstraintLayout, EarningOverviewPresenter, OverviewIn, OverviewOut>(parent,
        layoutId = R.layout.earning_overview_layout) {

    private val toolbar: Toolbar by bindView(R.id.earning_main_toolbar)
    private val rideNumberBlock: EarningBlock by bindView(R.id.earning_rides_total)
    private val tippingBlock: EarningBlock by bindView(R.id.earning_tipping_total)
    /**
     * Same view as the earning_bonuses click source in bindOutputs.
     */
    private val bonusesContainer by bindView<ConstraintLayout>(R.id.earning_bonuses)

    override fun bindOutputs(disposables: CompositeDisposable) {
        with(outputs) {
            totalEarning.bindToView {
                // The TextView is looked up again on each emission rather than cached.
                val totalTextView = view.findViewById<TextView>(R.id.earning_week_total)
                totalTextView.text = it
            }.addTo(disposables)

            totalRide.bindToView {
                rideNumberBlock.title = it.value
                // The LocalizedText is resolved against the current context each time a value
                // arrives.
                rideNumberBlock.subtitle = localize(context, it.description)
            }.addTo(disposables)

            tipping.bindToView {
                with(tippingBlock) {
                    // When tipping is unavailable, only visibility changes, so the block keeps
                    // whatever title it last showed.
                    if (it.isAvailable) {
                        visibility = View.VISIBLE
                        title = it.value
                    } else {
                        visibility = View.GONE
                    }
                }
            }.addTo(disposables)

            earningDetail.bindToView {
                updateGraphContent(it)
            }.addTo(disposables)

            metadata.bindToView {
                updateMetadata(it)
            }.addTo(disposables)

            tabPosition.bindToView {
                with(view.findViewById<TabLayout>(R.id.earning_week_selector)) {
                    // Selecting a tab makes the selections stream emit, so this guard stops an
                    // echoed position from re-selecting the current tab.
                    if (it != selectedTabPosition) {
                        view.findViewById<com.google.android.material.tabs.TabLayout>(R.id.earning_week_selector).apply {
                            // Moves the indicator, then selects the tab; the non-null cast throws
                            // if the position has no tab.
                            setScrollPosition(it, 0f, true)
                                    .run { (getTabAt(it) as TabLayout.Tab).select() }
                        }
                    }
                }
            }.addTo(disposables)

            view.findViewById<ConstraintLayout>(R.id.earning_rides_detail)
                    .clicks()
                    .relay(inputs.navToDetail)
                    .addTo(disposables)

            view.findViewById<ConstraintLayout>(R.id.earning_bonuses)
                    .clicks()
                    .relay(inputs.navToBonuses)
                    .addTo(disposables)

            // skip(1) drops the first emission, so the tab already selected at subscription is not
            // sent as a user choice.
            view.findViewById<TabLayout>(R.id.earning_week_selector)
                    .selections()
                    .skip(1)
                    .map { it.position }
                    .relay(inputs.updateTab)
                    .addTo(disposables)
        }
    }

    /**
     * The toolbar title, icon and back listener are set again on every detail update.
     */
    private fun updateGraphContent(detail: List<EarningDetailViewModel>) {
        with(toolbar) {
            setTitle(R.string.id_0354)
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener { toolbarEventListener.notifyBackPressed() }
        }

        // Each item becomes a bar at x = its index with height = value, e.g. three items give bars
        // at 0, 1 and 2; formattedValue is attached as the entry's data.
        detail.mapIndexed { index, earningDetailViewModel ->
            BarEntry(index.toFloat(), earningDetailViewModel.value).apply {
                data = earningDetailViewModel.formattedValue
            }
        }
                .let {
                    // The label is null, and the legend is disabled in buildContentView.
                    BarDataSet(it, null).apply {
                        color = ContextCompat.getColor(context, R.color.colorPrimary)
                    }
                }
                .let {
                    BarData(it)
                }.apply {
                    // With x positions one unit apart, a 0.65 width leaves a 0.35 gap between
                    // bars.
                    barWidth = CHART_BAR_WIDTH
                }.also {
                    with(view.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.earning_chart)) {
                        data = it
                        // The chart is redrawn with the new data, then the bars animate upward
                        // over 500 ms.
                        invalidate()
                        animateY(CHART_ANIMATION_DURATION_MILLIS)
                    }
                }
    }

    /**
     * Throws if the adapter is not an EarningOverviewMetadataAdapter, e.g. if it is still null
     * before buildContentView.
     */
    private fun updateMetadata(metadata: List<EarningMetadata>) {
        (view.findViewById<RecyclerView>(R.id.earning_metadata_list).adapter
                as EarningOverviewMetadataAdapter)
                .metadata = metadata
    }

    override fun buildContentView() {
        // The bonuses section is visible only when hard phase is disabled.
        bonusesContainer.visibility = if (!isHardPhaseEnabled) View.VISIBLE else View.GONE

        with(view.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.earning_chart)) {
            setScaleEnabled(false)
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            setHighlightPerDragEnabled(false)
            // A max visible value count of 0 keeps value labels from being drawn above the bars.
            setMaxVisibleValueCount(0)

            description = null
            legend.isEnabled = false

            EarningMarkerView(context)
                .also {
                    marker = it
                    // Reserves space above the bars equal to the marker's height converted from
                    // pixels to dp.
                    extraTopOffset = Utils.convertPixelsToDp(it.height.toFloat())
                    extraBottomOffset = MARGIN_BOTTOM
                }

            with(xAxis) {
                setDrawGridLines(false)
                setDrawLabels(true)
                setDrawAxisLine(false)
                textColor = Color.WHITE
                position = XAxis.XAxisPosition.BOTTOM
                // The integer x positions set in updateGraphContent are turned into labels by this
                // formatter.
                valueFormatter = DaysAxisValueFormatter(localProvider)
                textSize = X_AXIS_TEXT_SIZE
            }

            with(axisLeft) {
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawLabels(false)
                setDrawZeroLine(false)

                // A fixed 0 to 100 range; values outside it fall beyond the drawn area.
                axisMinimum = MIN_AXIS_VALUE
                axisMaximum = MAX_AXIS_VALUE
            }

            axisRight.apply {
                isEnabled = false
            }
        }

        // Installs the adapter that updateMetadata later casts and fills.
        with(view.findViewById<RecyclerView>(R.id.earning_metadata_list)) {
            adapter = EarningOverviewMetadataAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Chart sizing, range and animation constants used by buildContentView and updateGraphContent.
     */
    companion object {
        private const val MAX_AXIS_VALUE = 100f
        private const val MIN_AXIS_VALUE = 0f
        private const val CHART_ANIMATION_DURATION_MILLIS = 500
        private const val X_AXIS_TEXT_SIZE = 16f
        private const val MARGIN_BOTTOM = 4f
        private const val CHART_BAR_WIDTH = 0.65f
    }
}
