/*
 * Binds the offboarding layout's close icon and open button to the presenter. Each view's click
 * stream is relayed into the matching input subject, and the subscriptions are added to the
 * disposables the base class supplies, so they end when that container is disposed.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.driver.R
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.jakewharton.rxbinding3.view.clicks
import app.rx.relay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class MigrationOffboardingViewHolder(container: ViewGroup):
    SwiprViewHolder<ConstraintLayout, MigrationOffboardingPresenter, MigrationOffboardingInputs, Any>(
        container,
        R.layout.view_migration_offboarding
    ) {

    private val closeOffboarding: AppCompatImageView by bindView(R.id.close_offboarding_modal)
    private val openFreeNow: Button by bindView(R.id.open_free_now)

    /**
     * Both relays share one CompositeDisposable, so disposing it stops forwarding from both views
     * together.
     */
    override fun bindOutputs(disposables: CompositeDisposable) {
        relay(
            closeOffboarding.clicks(),
            inputs.closeClicked
        ).addTo(disposables)

        relay(
            openFreeNow.clicks(),
            inputs.openFreeNowClicked
        ).addTo(disposables)
    }

    /**
     * Empty because the screen renders no presenter state.
     */
    override fun buildContentView() {}
}
