/*
 * Renders a migration-phase card with one button and routes its taps depending on whether another
 * app package is installed. The presenter chooses the button title once, at construction, from an
 * install check, and the view holder reads that title when it builds its content. Clicks are
 * relayed into the presenter's downloadRequested observer, which repeats the install check on
 * every tap and asks the router to open or install.
 */
package com.melvania.driver.features.migration.phases.sunset

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvania.design_system.button.LoadingButton
import com.melvania.driver.R
import com.melvania.driver.utility.PackageManagerWrapper
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import app.rx.relayTo

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.plusAssign

class SunsetPhaseViewHolder(parent: ViewGroup) : SwiprViewHolder<ConstraintLayout, SunsetPhaseViewHolder.Presenter, SunsetPhaseInputs, SunsetPhaseOutputs>(parent, R.layout.holder_migration_phase_sunset) {

    private val download by bindView<LoadingButton>(R.id.download)

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Each click becomes a Unit event for the presenter, and the subscription lives in the
        // passed disposables, so clearing them stops the relay.
        disposables += download.clicks() relayTo inputs.downloadRequested
    }

    override fun buildContentView() {
        download.title = context.localize(outputs.downloadBtn.title)
    }


    inner class Presenter(
        private val packageManagerWrapper: PackageManagerWrapper,
        private val sunsetRouter: SunsetRouter
    ) : com.torvelix.swipr.Presenter(), SunsetPhaseInputs, SunsetPhaseOutputs {

        /**
         * Computed only once, when the presenter is built, so installing or removing the package
         * afterwards leaves the title unchanged until a new presenter exists.
         */
        override val downloadBtn: SunsetPhaseOutputs.DownloadBtnUIModel =
            if (packageManagerWrapper.isApplicationInstalled("taxi.android.driver", 0)) {
                SunsetPhaseOutputs.DownloadBtnUIModel(
                    title = LocalizedText.StringText(
                        R.string.sunset_phase_open_free_now
                    )
                )
            } else {
                SunsetPhaseOutputs.DownloadBtnUIModel(
                    title = LocalizedText.StringText(
                        R.string.sunset_phase_install_free_now
                    )
                )
            }

        override val downloadRequested: Observer<Unit> = object: DisposableObserver<Unit>() {
            override fun onComplete() {
                // no-op
            }

            override fun onNext(u: Unit) {
                // Checked again on each tap, so the route taken can differ from the title shown if
                // the install state changed after construction.
                if (packageManagerWrapper.isApplicationInstalled("taxi.android.driver", 0)) {
                    sunsetRouter.openFreeNow()
                } else {
                    sunsetRouter.installFreeNow()
                }
            }

            override fun onError(e: Throwable) {
                // no-op
            }
        }
    }
}
