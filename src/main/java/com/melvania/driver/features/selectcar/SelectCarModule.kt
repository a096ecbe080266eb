/*
 * Dagger module for the car-selection screen. It builds the repository from a Retrofit-created
 * SelectCarApi, wraps it in an interactor and feeds that to the presenter. It then exposes the
 * presenter under both its RootIn and RootOut interfaces. The parent ViewGroup and Context given
 * to the constructor are offered to the graph and reused by the coordinator.
 */
package com.melvania.driver.features.selectcar

import android.content.Context
import android.view.ViewGroup
import com.melvania.driver.features.auth.SessionManager
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import retrofit2.Retrofit

@Module
class SelectCarModule(private val parent: ViewGroup, private val context: Context) {

    @Provides
    fun provideParentView(): ViewGroup = parent

    @Provides
    fun provideRepository(retrofit: Retrofit, ioScheduler: Scheduler,
                          sessionManager: SessionManager): SelectCarRepository =
            SelectCarRepositoryImpl(retrofit.create(SelectCarApi::class.java), ioScheduler, sessionManager)

    @Provides
    fun provideInteractor(repository: SelectCarRepository, sessionManager: SessionManager): SelectCarInteractor =
            SelectCarInteractorImpl(repository, sessionManager)

    @Provides
    fun providePresenter(interactor: SelectCarInteractor): SelectCarPresenter =
            SelectCarPresenter(interactor)

    @Provides
    fun provideRootIn(selectCarPresenter: SelectCarPresenter): RootIn = selectCarPresenter

    @Provides
    fun provideRootOut(selectCarPresenter: SelectCarPresenter): RootOut = selectCarPresenter

    /**
     * The coordinator takes the parent view and context straight from the module's own fields, not
     * from the graph.
     */
    @Provides
    fun provideCoordinator(interactor: SelectCarInteractor,
                           selectCarViewHolder: SelectCarViewHolder): SelectCarCoordinator =
            SelectCarCoordinator(interactor, selectCarViewHolder, parent, context)

}
