/*
 * Lists the objects that a ride activity graph borrows from its parent. Dagger lets the child
 * graph inject only what these provision properties expose. In RideActivity, the logged-in
 * coordinator's component supplies them.
 */
package com.melvania.driver.features.ride

import android.content.Context
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.driver_state.DriverStatePoller
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.MeasureFormatter
import com.melvania.driver.utility.tracking.TrackingManager
import io.reactivex.Scheduler
import retrofit2.Retrofit

interface RideActivityParentDependencies {

     val positionInteractor: PositionInteractor
     val sessionManager: SessionManager
     val devicePreferencesManager: DevicePreferencesManager
     val sharedPreferencesManager: UserPreferencesManager
     val driverStateManager: DriverStateManager
     val driverStatePoller: DriverStatePoller
     val context: Context
     /**
      * The two scheduler properties share one type, so a consumer must take the one whose name
      * matches its thread.
      */
     val ioScheduler: Scheduler
     val mainScheduler: Scheduler
     val soundManager: SoundManager
     val measureFormatter: MeasureFormatter
     val trackingManager: TrackingManager
     val localeProvider: LocaleProvider
     val dialogManager: DialogManager
     /**
      * The Retrofit instance comes from the parent, so network services built in this graph reuse
      * the parent's configuration.
      */
     val retrofit: Retrofit
     val acknowledgeRepository: NotificationAcknowledgeRepository

}
