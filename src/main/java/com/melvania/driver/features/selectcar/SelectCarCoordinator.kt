/*
 * Controls the screen's lifetime. showSelectCar attaches the view holder to the container. A
 * subscription opened at construction moves to MapActivity once the interactor reports a completed
 * selection. removeFromRootView releases that subscription, then the interactor, then the view.
 */
package com.melvania.driver.features.selectcar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.melvania.driver.R
import com.melvania.driver.module.drive.MapActivity
import io.reactivex.disposables.Disposable

class SelectCarCoordinator(private val selectCarInteractor: SelectCarInteractor,
                           private val selectCarViewHolder: SelectCarViewHolder,
                           private val container: ViewGroup,
                           private val context: Context) {

    /**
     * Subscribing at construction means a completion is caught even if it arrives before
     * showSelectCar runs.
     */
    private val disposable: Disposable = selectCarInteractor.selectCarCompleted.subscribe {
        navigateToMap()
    }

    fun showSelectCar() {
        selectCarViewHolder.addOnRootView(container)
    }

    fun removeFromRootView() {
        disposable.dispose()
        selectCarInteractor.clear()
        selectCarViewHolder.removeFromRootView()
    }

    fun navigateToMap() {
        val mapIntent = Intent(context, MapActivity::class.java)
        // With CLEAR_TOP, any activities above an existing MapActivity in the task are closed.
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(mapIntent)
        (context as Activity).overridePendingTransition(R.anim.scale_and_fade_in, R.anim.fade_out)
        (context as Activity).finish()
    }
}
