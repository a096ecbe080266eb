/*
 * Renders one ride offer card and connects it to an OfferPresenter through the Swipr holder's
 * inputs and outputs. Taps become AcceptRide or RefuseRide actions, and presenter outputs drive
 * the sounds, the button setup, the addresses, the badges and a locked mode. Layout sizes also
 * flow back to the presenter: the refuse button's height becomes a top padding, and the bottom
 * sheet's height, zipped with the badge list, becomes a bottom padding and the sheet's starting
 * offset. bindOutputs calls bindInputs first, and the show and hide helpers animate translationY
 * over 300 ms, doing nothing when the view is already at the target.
 */
package com.melvania.driver.features.offer.presentation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.core.view.marginBottom
import androidx.core.view.marginTop

import com.melvania.design_system.button.CPButton
import com.melvania.design_system.button.TimerButton
import com.melvania.design_system.custom.Badge
import com.melvania.driver.R
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.features.offer.domain.AcceptRide
import com.melvania.driver.features.offer.domain.RefuseRide
import com.melvania.driver.utility.rx.bindToView
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.localize
import com.jakewharton.rxbinding3.view.clicks

import app.rx.relay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class OfferViewHolder(parent: ViewGroup, private val soundManager: SoundManager) : SwiprViewHolder<CoordinatorLayout, OfferPresenter, In, Out>(parent, R.layout.view_offer) {

    private val acceptRide: TimerButton by bindView(R.id.accept_ride)
    private val refuseRide: CPButton by bindView(R.id.refuse_ride)

    /**
     *  Top section
     */
    private val pickupTitle: TextView by bindView(R.id.pick_up_title)
    private val pickupAddress: TextView by bindView(R.id.pick_up_address)
    private val pickupDistance: TextView by bindView(R.id.distance)
    private val airportBadge: Badge by bindView(R.id.airport_badge)
    private val surgeBadge: Badge by bindView(R.id.surge_badge)
    private val productBadge: Badge by bindView(R.id.product_badge)
    private val topBadgeSeparator: View by bindView(R.id.badge_separator)

    /**
     *  Bottom section
     */
    private val bottomSheet: ViewGroup by bindView(R.id.bottom_sheet)
    private val dropOff: Group by bindView(R.id.drop_off_view)
    private val dropOffTitle: TextView by bindView(R.id.drop_off_title)
    private val dropOffAddress: TextView by bindView(R.id.drop_off_address)

    /**
     * Carries the bottom sheet's measured height into the zip in bindOutputs; a PublishSubject
     * keeps no value, so only emissions made after that subscription reach it.
     */
    private val bottomSheetOnLayout = PublishSubject.create<Int>()

    private fun bindInputs(disposable: CompositeDisposable) {
        // A tap anywhere on the bottom sheet counts the same as the accept button, since both map
        // to AcceptRide.
        disposable += Observable.merge(bottomSheet.clicks(), acceptRide.clicks())
                .map { AcceptRide }
                .relay(inputs.viewActions)

        disposable += refuseRide.clicks()
                .map { RefuseRide }
                .relay(inputs.viewActions)

        // doOnLayout fires once, either now if the view is already laid out or after its next
        // layout, so the height is reported a single time per binding.
        bottomSheet.doOnLayout {
            bottomSheetOnLayout.onNext(bottomSheet.height)
        }

        refuseRide.doOnLayout {
            // The dimension is cut to Int before adding, e.g. height 48 + marginTop 8 +
            // marginBottom 8 + spacing 16 gives a top padding of 80.
            inputs.topPadding.onNext(refuseRide.height + refuseRide.marginTop + refuseRide.marginBottom + context.resources.getDimension(R.dimen.spacing_list_space).toInt())
        }
    }

    override fun bindOutputs(disposables: CompositeDisposable) {
        bindInputs(disposables)

        disposables += outputs.soundState.bindToView {
            when (it) {
                is Out.SoundState.Ring -> soundManager.play(it.sound)
                is Out.SoundState.Stop -> soundManager.stop(it.sound)
            }
        }


        disposables += outputs.acceptBtn.bindToView {
            acceptRide.btnBackground = it.color
            acceptRide.duration = it.duration
            acceptRide.state = it.state
            setAcceptBtnVisibility(it.visible)
        }

        disposables += outputs.refusalBtn.bindToView { refuseRide.state = it }


        disposables += outputs.pickupAddress.bindToView {
            pickupAddress.text = it.address
        }

        disposables += outputs.dropOffAddress.bindToView {
            dropOff.visibility = if (it.visible) View.VISIBLE else View.GONE
            dropOffAddress.text = it.address
        }

        disposables += outputs.distance.bindToView { pickupDistance.text = context.localize(it) }

        // All three badges are hidden first, so a badge left out of a new list disappears; only
        // the listed ones are then shown again.
        disposables += outputs.badges.bindToView {
            topBadgeSeparator.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            surgeBadge.visibility = View.GONE
            productBadge.visibility = View.GONE
            airportBadge.visibility = View.GONE
            it.forEach { displayBadge(it) }
        }

        disposables += outputs.refuseTitle.bindToView {
            refuseRide.title = context.localize(it)
        }

        disposables += outputs.lockInteractions.bindToView {
            // The two buttons and the bottom sheet stop taking clicks; the other components are just faded.
            acceptRide.isClickable = !it
            refuseRide.isClickable = !it
            bottomSheet.isClickable = !it
            // Locking fades the text and badges to alpha 0.6, and unlocking brings them back to 1.
            if (it) lockOfferComponents()
            else unlockOfferComponents()
        }

        disposables += outputs.hideRefuse.bindToView { setRefuseBtnVisibility(it) }

        // zip pairs the nth height with the nth badge list. With a non-empty list, height 200,
        // surgeBadge height 24, marginTop 8 and spacing 16 give 248; with an empty list the result
        // is 216. The surge badge's size is used even when the list has no surge badge.
        disposables += Observables.zip(bottomSheetOnLayout, outputs.badges) { bottomSheetHeight, topSheetBadgesList ->
            val bottomPaddingDp = if(topSheetBadgesList.isNotEmpty()) bottomSheetHeight + surgeBadge.height + surgeBadge.marginTop else bottomSheetHeight
            bottomPaddingDp + context.resources.getDimension(R.dimen.spacing_base_component).toInt()
        }
                .subscribe {
                    inputs.bottomPadding.onNext(it)
                    // The sheet first jumps down by the whole padding and is made visible, then
                    // showFullBottomSheet animates it back up to 0.
                    bottomSheet.translationY = it.toFloat()
                    bottomSheet.visibility = View.VISIBLE
                    showFullBottomSheet()
                }
    }

    /**
     * Puts the refuse button back in place; if its translationY is already 0, nothing happens.
     */
    override fun buildContentView() {
        showRefuseBtn()
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        // Stops both offer sounds so that ringing started by soundState does not go on after the
        // card leaves the window.
        soundManager.stop(SoundManager.Sound.IN_RIDE_OFFER)
        soundManager.stop(SoundManager.Sound.OFFER)
    }

    /**
     * Airport has no payload, so it is matched as a single object, while Surge and Product carry a
     * label and, for Product, a background resource.
     */
    private fun displayBadge(model: Out.BadgeUiModel) {
        when (model) {
            is Out.BadgeUiModel.Surge -> {
                surgeBadge.label = model.value
                surgeBadge.visibility = View.VISIBLE
            }
            is Out.BadgeUiModel.Product -> {
                productBadge.label = model.name
                productBadge.setBackgroundResource(model.background)
                productBadge.visibility = View.VISIBLE
            }
            Out.BadgeUiModel.Airport -> airportBadge.visibility = View.VISIBLE
        }
    }

    private fun setRefuseBtnVisibility(hidden: Boolean) =
        if (hidden) hideRefuseBtn() else showRefuseBtn()

    /**
     * A hidden accept button is shown by sliding the bottom sheet down rather than by changing the
     * button's visibility.
     */
    private fun setAcceptBtnVisibility(shown: Boolean) =
        if (shown) showFullBottomSheet() else hideAcceptBtn()

    private fun hideAcceptBtn() {
        // The offset is the button's height plus its bottom margin, e.g. 56 + 16 moves the sheet
        // down 72 px.
        val translationY = (acceptRide.height + acceptRide.marginBottom).toFloat()
        // Exact float equality skips a new animation when an earlier one already reached this
        // offset.
        if (bottomSheet.translationY == translationY) return
        ObjectAnimator.ofFloat(bottomSheet, "translationY", translationY).apply {
            duration = 300
            start()
        }
    }

    private fun showFullBottomSheet() {
        if (bottomSheet.translationY == 0.0f) return
        ObjectAnimator.ofFloat(bottomSheet, "translationY", 0.0f).apply {
            duration = 300
            start()
        }
    }

    private fun hideRefuseBtn() {
        // A negative offset moves the button up past the top edge by its height plus its top
        // margin, e.g. -(48 + 8) = -56.
        val translationY: Float = -(refuseRide.height + refuseRide.marginTop).toFloat()
        if (refuseRide.translationY == translationY) return
        ObjectAnimator.ofFloat(refuseRide, "translationY", translationY).apply {
            duration = 300
            start()
        }
    }

    private fun showRefuseBtn() {
        if (refuseRide.translationY == 0.0f) return
        ObjectAnimator.ofFloat(refuseRide, "translationY", 0.0f).apply {
            duration = 300
            start()
        }
    }

    private fun lockOfferComponents() {
        val animSet = AnimatorSet()
        animSet.setAlpha(
                0.6f, pickupAddress, pickupTitle, dropOffAddress, dropOffTitle, pickupDistance,
                airportBadge, surgeBadge, productBadge
        )
        animSet.duration = 300
        animSet.start()
    }

    private fun unlockOfferComponents() {
        val animSet = AnimatorSet()
        animSet.setAlpha(
                1f, pickupAddress, pickupTitle, dropOffAddress, dropOffTitle, pickupDistance,
                airportBadge, surgeBadge, productBadge
        )
        animSet.duration = 300
        animSet.start()
    }

    /**
     * Builds one alpha animator per view and plays them together, so the duration the caller sets
     * on the set applies to every view.
     */
    private fun AnimatorSet.setAlpha(value: Float, vararg views: View) {
        val animators = views.map { ObjectAnimator.ofFloat(it, "alpha", value) }
        playTogether(animators)
    }
}
