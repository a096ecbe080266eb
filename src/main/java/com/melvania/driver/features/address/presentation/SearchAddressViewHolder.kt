/*
 * Hosts an address search screen whose presenter exchanges data with it through inputs and
 * outputs. Typed text, cancel taps and result selections flow into the presenter's inputs. Its
 * results, loader and error outputs drive the list, a loading dialog and an error toast.
 * buildContentView wires the adapter, gets the input method manager, slides the content up from
 * below and opens the keyboard when the slide ends. detach reverses this before removing the view,
 * and inputManager is lateinit, so showKeyboard, the loader handler and detach depend on
 * buildContentView having run first.
 */
package com.melvania.driver.features.address.presentation

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melvania.design_system.input.ClearableEditText
import com.melvania.driver.R
import com.melvania.driver.utility.Toaster
import com.melvania.driver.utility.dialog.LoadingDialog
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.onEndOrCanceled
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import app.rx.relayTo

/**
 * Component displaying the results of an address search
 */
class SearchAddressViewHolder(container: ViewGroup) :
    SwiprViewHolder<ConstraintLayout, SearchAddressPresenter, SearchAddressInputs, SearchAddressOutputs>(container, R.layout.view_search_address) {

    /**
     * Assigned only in buildContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputManager: InputMethodManager
    private val resultsList by bindView<RecyclerView>(R.id.view_search_address_list)
    private val searchInput by bindView<ClearableEditText>(R.id.view_search_address_search_input)
    private val cancelText by bindView<TextView>(R.id.view_search_address_search_cancel_text)
    private val searchAddressAdapter = SearchAddressAdapter()

    // Ui
    private val loadingDialog = LoadingDialog(context, R.layout.dialog_loading)

    /**
     * Force the keyboard to appear
     */
    fun showKeyboard() {
        // The keyboard is requested only when focus was actually taken, since showSoftInput acts
        // on the focused view.
        if (searchInput.requestFocus()) {
            inputManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun bindOutputs(disposables: CompositeDisposable) {
        // Results
        outputs.results.bindToView {
            // The two parts of each emitted pair are handed to the adapter in order, replacing its
            // data.
            searchAddressAdapter.updateData(it.first, it.second)
        }.addTo(disposables)

        // Query
        searchInput.textChanges().subscribe {
            // textChanges also emits the current text on subscription, so the presenter receives
            // an initial query even before the user types.
            inputs.inputQuery.onNext(it.toString())
        }.addTo(disposables)

        // Cancel
        cancelText.clicks().relayTo(inputs.cancelClick).addTo(disposables)

        // Result clicks
        searchAddressAdapter.searchActions.relayTo(inputs.selectedAddress).addTo(disposables)

        // Loader
        outputs.loaderVisibility.bindToView { visible ->
            if (visible) {
                // The keyboard is closed before the dialog appears so it does not stay open over
                // the loader.
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                loadingDialog.show()
            } else if (!visible) {
                loadingDialog.dismiss()
            }
        }.addTo(disposables)

        // Error
        outputs.errorSnackbar.bindToView { display ->
            if (display) {
                // Only true values raise the error toast; false emissions are ignored.
                Toaster.error(context, R.string.search_address_error)
            }
        }.addTo(disposables)
    }

    override fun buildContentView() {
        resultsList.adapter = searchAddressAdapter
        inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Place the view outside of the screen and animate it to visible position
        contentView.alpha = 0f
        // Posting defers the slide until the view has been laid out, so measuredHeight holds the
        // real height instead of zero.
        searchInput.post {
            contentView.run {
                // The content starts one full height below its resting place, e.g. a 600px view
                // starts at y=600, then moves to 0 while fading from 0 to 1 over 300 ms.
                y = measuredHeight.toFloat()
                animate()
                    .y(0f)
                    .alpha(1f)
                    .setDuration(300)
                    .onEndOrCanceled {
                        // Runs on end or cancel, so the keyboard opens even if the slide is
                        // interrupted.
                        showKeyboard()
                    }
            }
        }
    }

    fun detach() {
        // Hide loading dialog
        loadingDialog.dismiss()
        // Hide keyboard
        inputManager.hideSoftInputFromWindow(contentView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        // 1 - Animate outside of screen
        contentView.run {
            animate()
                .y(height.toFloat())
                .alpha(0f)
                .setDuration(300)
                .onEndOrCanceled {
                    // Removal waits for the animation's end or cancellation, so the view is never
                    // left attached and invisible.
                    removeFromRootView() // 2 - Remove the view when the animation is over
                }
        }
    }
}
