/*
 * Shows the hard migration phase screen. The presenter maps each emitted MigrationState to a
 * LocalizedText explanation, and bindOutputs subscribes to that stream and writes the localized
 * string into the explanation TextView. A separately supplied banner view holder is placed into
 * bannerContainer when the content is built and removed when this view detaches from the window.
 */
package com.melvania.driver.features.migration.phases.hard

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.driver.R
import com.melvania.driver.core.model.MigrationStatus
import com.melvania.driver.features.migration.banner.MigrationBannerViewHolder
import com.melvania.driver.features.migration.phases.MigrationState
import com.melvania.driver.utility.rx.bindToView
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class HardPhaseViewHolder(
  parent: ViewGroup,
  private val migrationBannerViewHolder: MigrationBannerViewHolder
) : SwiprViewHolder<ConstraintLayout, HardPhaseViewHolder.Presenter, Any, HardPhaseOutputs>(parent,
    R.layout.hard_phase_screen
) {
  private val explanation: TextView by bindView(R.id.explanation)
  private val bannerContainer: FrameLayout by bindView(R.id.bannerContainer)

  /**
   * Each emitted text is localized with this view's context; the subscription is added to
   * disposables, so it is released together with them.
   */
  override fun bindOutputs(disposables: CompositeDisposable) {
    outputs.explanation.bindToView {
      explanation.text = localize(context, it)
    }.addTo(disposables)
  }

  override fun buildContentView() {
    // The banner is hosted inside this screen's container instead of a root of its own.
    migrationBannerViewHolder.addOnRootView(bannerContainer)
  }

  override fun onViewDetachedFromWindow(v: View) {
    // The base detach handling runs first, then the banner added in buildContentView is removed.
    super.onViewDetachedFromWindow(v)
    migrationBannerViewHolder.removeFromRootView()
  }

  /**
   * The input type is Any, so this presenter provides only outputs.
   */
  inner class Presenter(migrationState: Observable<MigrationState>) : com.torvelix.swipr.Presenter(), HardPhaseOutputs {
    /**
     * Emits one text per MigrationState: COMPANY_NOT_MIGRATED picks the company description, and
     * every other status falls back to the driver description.
     */
    override val explanation: Observable<LocalizedText> = migrationState.map {
      when (it.status) {
        MigrationStatus.COMPANY_NOT_MIGRATED -> LocalizedText.StringText(R.string.PhaseHard_Description_CompanyNotMigrated)
        else -> LocalizedText.StringText(R.string.PhaseHard_Description_DriverNotMigrated)
      }
    }

    private val bannerStatus = migrationState.map { it.status }
  }
}
