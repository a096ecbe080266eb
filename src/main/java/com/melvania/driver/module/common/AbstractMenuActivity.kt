/*
 * Sends a menu screen to the map when the driver state becomes OFFER, and only while the screen is
 * in the foreground. On each resume it first re-checks car selection and then subscribes to state
 * changes. The subscription is cleared on pause, and only the new state of each pair is used.
 */
package com.melvania.driver.module.common

import com.melvania.driver.core.model.State
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.utility.kotlinx.navigate
import com.melvania.driver.utility.rx.pairWithPrevious
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

abstract class AbstractMenuActivity : BaseActivity() {

  private val disposables: CompositeDisposable = CompositeDisposable()

  private fun handleRichState(state: State) {
    when (state) {
      State.OFFER -> {
        navigate(MapActivity::class.java, clearTask = true)
      }
      else -> {
      }
    }
  }

  override fun onPause() {
    super.onPause()

    disposables.clear()
  }

  override fun onResume() {
    super.onResume()

    checkAsSelectedCar()

    // distinctUntilChanged skips repeated states, so a run of OFFER values navigates once, not
    // once per emission.
    driverStateManager.currentState
        .distinctUntilChanged()
        .pairWithPrevious(State.OFFLINE)
        .subscribe { (_, newState) ->
          handleRichState(newState)
        }
        .addTo(disposables)
  }
}
