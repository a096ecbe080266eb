/*
 * Dagger subcomponent that injects IdleFragment. Its module is built around the fragment and
 * supplies an IdleStateInteractorImpl made from the driver state manager, the idle state
 * repository and the Scheduler the enclosing graph provides. That interactor is then paired with
 * the presenter in a SwiprBinding tied to the fragment.
 */
package com.melvania.driver.module.drive.layers

import com.melvania.driver.features.availability.IdleStateInteractor
import com.melvania.driver.features.availability.IdleStateInteractorImpl
import com.melvania.driver.features.availability.IdleStatePresenter
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.availability.In
import com.melvania.driver.features.availability.Out
import com.melvania.driver.service.driver_state.DriverStateManager
import com.torvelix.swipr.SwiprBinding
import dagger.Provides
import dagger.Subcomponent
import io.reactivex.Scheduler

@Subcomponent(modules = [IdleViewComponent.Module::class])
interface IdleViewComponent {
  fun inject(fragment: IdleFragment)

  @dagger.Module
  class Module(private val idleFragment: IdleFragment) {

    @Provides
    internal fun provideIdleStateInteractor(
      driverStateManager: DriverStateManager,
      idleStateRepository: IdleStateRepository,
      ioScheduler: Scheduler
    ): IdleStateInteractor = IdleStateInteractorImpl(
      driverStateManager = driverStateManager,
      idleStateRepository = idleStateRepository,
      scheduler = ioScheduler
    )

    // The presenter fills both of the last two SwiprBinding arguments.
    @Provides
    internal fun provideSwiprDelegate(
      presenter: IdleStatePresenter,
      interactor: IdleStateInteractor
    ): SwiprBinding<IdleStatePresenter, In, Out> = SwiprBinding(idleFragment, interactor, presenter, presenter)
  }
}
