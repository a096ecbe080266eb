/*
 * Lists what an enclosing component must supply so SelectCarModule can build the repository.
 */
package com.melvania.driver.features.selectcar

import com.melvania.driver.features.auth.SessionManager
import io.reactivex.Scheduler
import retrofit2.Retrofit

interface SelectCarParentDependencies {
    val retrofit: Retrofit
    val ioScheduler: Scheduler
    val sessionManager: SessionManager
}
