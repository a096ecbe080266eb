/*
 * Turns the repository's earning Result into an action. execute maps a Success to
 * GetEarningSuccess carrying its value and a Failure to GetEarningFailed, so the returned Single
 * emits one of these two actions. No scheduler is set here.
 */
package com.melvania.driver.features.earning.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.earning.data.EarningRepository
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction
import io.reactivex.Single

class GetEarning(private val earningRepository: EarningRepository)
    : Command {
    override fun execute(): Single<InternalAction> {
        return earningRepository.getEarning()
            .map {
                when (it) {
                    is Result.Success ->
                        GetEarningSuccess(it.value)
                    is Result.Failure -> GetEarningFailed
                }
            }
    }
}
