/*
 * Hosts the earning screen layout and its container frame. When content is built, it sends
 * RetrieveEarningData into the presenter's viewActions. It shows or hides a loading dialog as
 * isLoading changes.
 */
package com.melvania.driver.features.earning.presentation

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvania.driver.R
import com.melvania.driver.features.earning.domain.RetrieveEarningData
import com.melvania.driver.utility.dialog.LoadingDialog
import com.melvania.driver.utility.rx.bindToView
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class EarningRootViewHolder(parent: ViewGroup) :
    SwiprViewHolder<ConstraintLayout, EarningRootPresenter, RootIn, RootOut>(
        parent,
        R.layout.fragment_earning) {

  private val loadingDialog: LoadingDialog = LoadingDialog(context, R.layout.view_loading_dialog)
  /**
   * Public, so code outside this holder can reach the fl_earning_container frame of the layout.
   */
  val container: ViewGroup by bindView(R.id.fl_earning_container)

  override fun buildContentView() {
    // Sent on every build of the content view, so each build starts a new earning data request.
    inputs.viewActions.onNext(RetrieveEarningData)
  }

  override fun bindOutputs(disposables: CompositeDisposable) {
    outputs.isLoading.bindToView { isLoading ->
      loadingDialog.toggle(isLoading)
    }.addTo(disposables)
  }
}
