/*
 * Dagger component dependency: these getters are what the logged-in scope must expose to the
 * earning activity component, including separate IO and main schedulers.
 */
package com.melvania.driver.features.earning

import app.time.CalendarProvider
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.LocaleProvider
import com.melvania.driver.utility.NumberFormatProvider
import io.reactivex.Scheduler
import retrofit2.Retrofit

interface EarningActivityParentDependencies {
    val calendarProvider: CalendarProvider
    val retrofit: Retrofit
    val localeProvider: LocaleProvider
    val numberFormatProvider: NumberFormatProvider
    val driverStateManager: DriverStateManager
    val ioScheduler: Scheduler
    val mainScheduler: Scheduler
}
