/*
 * Builds the car-selection screen from a vertical list, a search box and dialogs, and wires them
 * to the presenter. The list shows the car items the presenter emits, and every search query
 * change and adapter click is sent back to it as a string. bindOutputs subscribes to presenter
 * outputs that show or dismiss a car confirmation dialog, show or dismiss a loading dialog, and
 * show an error snackbar. The confirmation dialog's buttons and its dismissal go back as view
 * actions on inputs.viewActions. Every subscription is added to the CompositeDisposable passed in,
 * and both dialogs are also dismissed when the view leaves the window.
 */
package com.melvania.driver.features.selectcar

import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melvania.driver.R
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.dialog.LoadingDialog
import com.melvania.driver.utility.getOrNull
import com.melvania.driver.utility.rx.bindToView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.translations.localize
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.CompositeDisposable

class SelectCarViewHolder(parent: ViewGroup)
    : SwiprViewHolder<ConstraintLayout, SelectCarPresenter, RootIn, RootOut>(parent, R.layout.view_root_select_car) {

    private val adapter = SelectCarAdapter()
    private val loadingDialog = LoadingDialog(context, 2131427413)
    /**
     * Kept so that a later false output, or detaching, can dismiss the dialog. It is replaced on
     * each show, so only the most recently built dialog is tracked.
     */
    var carConfirmationDialog: Dialog? = null

    override fun buildContentView() {
        val carsList = view.findViewById<RecyclerView>(R.id.cars_list)
        carsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        carsList.adapter = adapter
        // Turning off change animations stops changed rows from cross-fading when they are
        // rebound. The cast fails if the list's animator is not a SimpleItemAnimator.
        val itemAnimator = carsList.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun bindOutputs(disposables: CompositeDisposable) {
        disposables += outputs.carItems.bindToView { carItems -> adapter.setNewCarItemsList(carItems) }

        // The pair is destructured into a show flag and a car. show must be non-null, and car must
        // be non-null whenever show is true.
        disposables += outputs.confirmationDialog.bindToView { (show, car) ->
            if (show!!) {
                carConfirmationDialog = DialogUtils.buildCarConfirmationDialog(context, car!!,
                        { action ->
                            when (action) {
                                // OK sends the chosen car's id. Cancel and unknown both count as a
                                // cancel, while closing the dialog by other means goes through the
                                // second callback as a dismiss.
                                DialogUtils.DialogAction.OK -> inputs.viewActions.onNext(ConfirmCarSelection(car.id))
                                DialogUtils.DialogAction.CANCEL,
                                DialogUtils.DialogAction.UNKNOWN -> inputs.viewActions.onNext(CancelCarSelection)
                            }
                        },
                        {
                            inputs.viewActions.onNext(DismissCarSelection)
                        }
                )
                carConfirmationDialog?.show()
            } else {
                carConfirmationDialog?.dismiss()
            }
        }

        // loading must be non-null: true shows the dialog and false dismisses it.
        disposables += outputs.isLoading.bindToView { loading ->
            if (loading!!) {
                loadingDialog.show()

            } else if (!loading) {
                loadingDialog.dismiss()
            }
        }

        disposables += outputs.errorSnackbar.bindToView { errorMessage ->
            errorMessage.getOrNull()?.let {
                val snackbar = Snackbar.make(view, it.localize(context), Snackbar.LENGTH_LONG)
                // The getColor overload that takes a theme exists only from API 23 (M), so older
                // versions use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    snackbar.view.setBackgroundColor(context.resources.getColor(R.color.colorErrorBg, null))
                } else {
                    snackbar.view.setBackgroundColor(context.resources.getColor(R.color.colorErrorBg))
                }
                snackbar.show()
            }
        }

        val searchView = view.findViewById<SearchView>(R.id.filter_car_list)
        // queryTextChanges also emits the current query on subscribe, so the presenter gets an
        // initial value straight away.
        searchView.queryTextChanges().subscribe {
            presenter.queryAction.onNext(it.toString())
        }.addTo(disposables)

        // Clicks go straight to the presenter's subject rather than through inputs.viewActions.
        adapter.clickEvent.subscribe {
            presenter.confirmCarSelectionAction.onNext(it.toString())
        }.addTo(disposables)

    }

    /**
     * Dismissing here keeps the dialogs from staying open after the view is gone.
     */
    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        loadingDialog.dismiss()
        carConfirmationDialog?.dismiss()
    }
}
