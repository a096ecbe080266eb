/*
 * Builds anonymous Command instances from lambdas or ready Singles, so callers can run side
 * effects as commands without a dedicated class. Each builder can move work onto a Scheduler
 * through subscribeOn. When no scheduler is given, the work runs on whatever thread subscribes.
 */
package com.melvania.driver.features.ride.home.domain

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Scheduler
import io.reactivex.Single

fun doOnAction(
    then: InternalAction? = null, // then is not emitted if action throws an exception
    scheduler: Scheduler? = null,
    action: () -> Unit
) =
    object : Command {
        override fun execute(): Single<InternalAction> {
            // fromCallable defers the action until subscription, so nothing runs when execute() is
            // called. If the action throws, the Single errors instead of emitting.
            return Single.fromCallable {
                action.invoke()
                if (then != null) then else DoNothing
            }.let { if (scheduler != null) it.subscribeOn(scheduler) else it }
        }
    }

/**
 * The factory lambda runs eagerly on the thread that calls execute(). Only the subscription to the
 * Single it returns is moved onto the scheduler.
 */
fun doSingleOnAction(scheduler: Scheduler? = null, action: () -> Single<InternalAction>) =
    object : Command {
        override fun execute(): Single<InternalAction> {
            val actionToReturn = action()
            return if (scheduler != null) actionToReturn.subscribeOn(scheduler) else actionToReturn
        }
    }

/**
 * The same Single instance is returned on every execute(), so a cold Single re-runs its work on
 * each subscription.
 */
fun doOnAction(scheduler: Scheduler? = null, action: Single<InternalAction>) =
    object : Command {
        override fun execute(): Single<InternalAction> {
            return if (scheduler != null) action.subscribeOn(scheduler) else action
        }
    }
