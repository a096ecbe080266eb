/*
 * Runs navigation between the earnings screens inside one container. Each show method starts a
 * slide transition, builds a fresh display subcomponent, attaches the chosen view holder to the
 * root view holder's container and records it as current. setupAnimation must run before the new
 * holder is attached, because it moves the outgoing holder into viewHolderToRemove. That holder is
 * detached when a slide-in ends or is cancelled, or at once on the back paths that slide out. Back
 * presses walk from detail to history to overview, then detach the root view holder.
 */
package com.melvania.driver.features.earning

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.Visibility
import com.melvania.driver.R
import com.melvania.driver.features.earning.presentation.EarningRideDetailViewHolder
import com.melvania.driver.features.earning.presentation.EarningRidesHistoryViewHolder
import com.melvania.driver.features.earning.presentation.overview.EarningOverviewViewHolder
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.utility.Toaster
import com.torvelix.swipr.SwiprViewHolder

/**
 * container is the scene root for every transition and the context for starting activities, while
 * the screens themselves are attached to rootContainer.
 */
class EarningCoordinator(
    private val displayComponentBuilder: EarningDisplayComponent.Builder,
    private val earningComponent: EarningComponent,
    private val container: ViewGroup,
    private val toolbarEventListener: EarningViewHolderToolbarEventListener,
    private val isHardPhase: Boolean
) : EarningActivity.BackPressedListener {

    /**
     * Resolved once, on first use, so every screen is attached to the container of the root view
     * holder returned at that moment; showRoot does not touch it.
     */
    private val rootContainer by lazy { earningComponent.rootViewHolder().container }

    /**
     * Holder most recently attached by a show method; it is null until the first one, and
     * handleBackPressed then returns false.
     */
    private var currentViewHolder: SwiprViewHolder<*, *, *, *>? = null
    /**
     * Outgoing holder waiting to be detached; at most one is pending, since setupAnimation
     * detaches any earlier one before storing the next.
     */
    private var viewHolderToRemove: SwiprViewHolder<*, *, *, *>? = null

    // *************************************************************************
    // region Root
    // *************************************************************************

    fun showRoot() {
        // Attaches the root view holder to container; the other screens are later attached inside
        // that holder's container.
        earningComponent.rootViewHolder().addOnRootView(container)
    }

    // *************************************************************************
    // endregion
    // *************************************************************************


    // *************************************************************************
    // region RidesHistory
    // *************************************************************************

    fun showRidesHistory() {
        // Slides in from the end edge with nothing excluded; animationListener detaches the
        // previous holder when the slide ends.
        setupAnimation(Gravity.END, Visibility.MODE_IN, emptyList())
        // A new module and subcomponent on each call, so the holder comes from a freshly built
        // graph rather than from one kept for an earlier screen.
        val presentationComponent = displayComponentBuilder.setModule(EarningDisplayModule(rootContainer, toolbarEventListener, isHardPhase)).build()
        val holder = presentationComponent.ridesHistoryViewHolder()
        holder.addOnRootView(rootContainer)

        currentViewHolder = holder
    }

    private fun showRidesHistoryAndLeaveRideDetail() {
        // Back from ride detail: a bottom slide in out mode, with views of id detail_recycler
        // excluded from it.
        setupAnimation(Gravity.BOTTOM, Visibility.MODE_OUT, listOf(R.id.detail_recycler))
        val presentationComponent = displayComponentBuilder.setModule(EarningDisplayModule(rootContainer, toolbarEventListener, isHardPhase)).build()
        val holder = presentationComponent.ridesHistoryViewHolder()
        holder.addOnRootView(rootContainer)

        currentViewHolder = holder

        // Detaches the outgoing detail holder right away; out mode adds no listener, and the
        // removal lands before the delayed transition captures its end state, so the slide
        // animates it.
        removeRootView()
    }

    // *************************************************************************
    // endregion
    // *************************************************************************


    // *************************************************************************
    // region RideDetail
    // *************************************************************************

    fun showRideDetail() {
        // Detail enters from the bottom, the same edge it leaves through when going back to
        // history.
        setupAnimation(Gravity.BOTTOM, Visibility.MODE_IN, emptyList())
        val presentationComponent = displayComponentBuilder.setModule(EarningDisplayModule(rootContainer, toolbarEventListener, isHardPhase)).build()
        val holder = presentationComponent.rideDetailViewHolder()
        holder.addOnRootView(rootContainer)

        currentViewHolder = holder
    }

    // *************************************************************************
    // endregion
    // *************************************************************************


    // *************************************************************************
    // region Overview
    // *************************************************************************

    fun showOverview() {
        setupAnimation(Gravity.END, Visibility.MODE_IN, emptyList())
        val presentationComponent = displayComponentBuilder.setModule(EarningDisplayModule(rootContainer, toolbarEventListener, isHardPhase)).build()
        val holder = presentationComponent.overviewViewHolder()
        holder.addOnRootView(rootContainer)

        currentViewHolder = holder
    }

    private fun showOverviewAndLeaveRidesHistory() {
        // Back from history: an end-edge slide in out mode that excludes overview_recycler, after
        // which removeRootView detaches the history holder at once.
        setupAnimation(Gravity.END, Visibility.MODE_OUT, listOf(R.id.overview_recycler))
        val presentationComponent = displayComponentBuilder.setModule(EarningDisplayModule(rootContainer, toolbarEventListener, isHardPhase)).build()
        val holder = presentationComponent.overviewViewHolder()
        holder.addOnRootView(rootContainer)

        currentViewHolder = holder

        removeRootView()
    }

    // *************************************************************************
    // endregion
    // *************************************************************************


    // *************************************************************************
    // region Bonus
    // *************************************************************************

    fun showBonuses() {
        // Passes the enum's ordinal, not its name, under url_to_load, so the value depends on the
        // declaration order of the CPUrlEnum constants.
        val bundle = Bundle().apply { putInt("url_to_load", WebViewActivity.CPUrlEnum.BONUS.ordinal) }
        val intentWebView = Intent(container.context, WebViewActivity::class.java).apply { putExtras(bundle) }

        // Leaves the current and pending holders untouched; the page opens as a separate activity.
        container.context.startActivity(intentWebView)
    }

    // *************************************************************************
    // endregion
    // *************************************************************************

    private fun setupAnimation(animGravity: Int, transitionMode: Int, idTargetsToRemove: List<Int>) {
        // Example: showRideDetail passes BOTTOM and MODE_IN, giving a slide in from the bottom
        // whose end callback detaches the history holder that was current.
        val slide = Slide(animGravity).apply {
            mode = transitionMode
            // Read before the caller reassigns currentViewHolder. A holder still pending from an
            // unfinished transition is removed first.
            viewHolderToRemove?.removeFromRootView()
            viewHolderToRemove = currentViewHolder

            // Views with these ids are left out of the slide, so they change without this
            // animation.
            idTargetsToRemove.forEach { id ->
                excludeTarget(id, true)
            }
            // When sliding in, the previous view holder is removed once the transition is over
            if (transitionMode == Visibility.MODE_IN) {
                addListener(animationListener)
            }
        }

        // Captures the current state under container; the attach and detach the caller does next
        // are animated with this slide on the following frame.
        TransitionManager.beginDelayedTransition(container, slide)
    }

    // *************************************************************************
    // region Root View removal
    // *************************************************************************

    private val animationListener = object : Transition.TransitionListener {

        override fun onTransitionPause(transition: Transition) {}

        // Cancel and end both drain the same field, so a cancelled slide still detaches the
        // outgoing holder; this one listener object is added to every slide-in.
        override fun onTransitionCancel(transition: Transition) {
            viewHolderToRemove?.removeFromRootView()
            viewHolderToRemove = null
        }

        override fun onTransitionResume(transition: Transition) {}

        override fun onTransitionStart(transition: Transition) {}

        // Clearing the field after detaching keeps a later setupAnimation or removeRootView from
        // detaching the same holder twice.
        override fun onTransitionEnd(transition: Transition) {
            viewHolderToRemove?.removeFromRootView()
            viewHolderToRemove = null
        }
    }

    /**
     * Used by the slide-out paths, which add no listener, to detach the outgoing holder
     * immediately.
     */
    private fun removeRootView() {
        viewHolderToRemove?.removeFromRootView()
        viewHolderToRemove = null
    }

    // *************************************************************************
    // endregion Root View removal
    // *************************************************************************

    // *************************************************************************
    // region Navigation
    // *************************************************************************

    fun exit() {
        // Error exit: opens MapActivity and shows the generic earnings error toast, leaving the
        // coordinator's holders as they are.
        container.context.startActivity(Intent(container.context, MapActivity::class.java))
        Toaster.error(container.context, R.string.earnings_error_generic)
    }

    /**
     * The type of the current holder stands in for a back stack: detail goes to history and
     * history to overview. A true result means the coordinator changed screens itself.
     */
    override fun handleBackPressed(): Boolean = when (currentViewHolder) {
        is EarningOverviewViewHolder -> {
            // On overview the root view holder is detached and false is returned;
            // currentViewHolder still points at the overview holder.
            earningComponent.rootViewHolder().removeFromRootView()
            false
        }
        is EarningRidesHistoryViewHolder -> {
            showOverviewAndLeaveRidesHistory()
            true
        }
        is EarningRideDetailViewHolder -> {
            showRidesHistoryAndLeaveRideDetail()
            true
        }
        else -> false
    }

    // *************************************************************************
    // endregion
    // *************************************************************************
}
