/*
 * Builds the login feature's repositories from the shared Retrofit instance and scheduler, then
 * combines them with session objects into the LoginInteractor that LoginComponent exposes. The
 * providers carry no scope, so Dagger calls them again on every request. Repositories must resolve
 * before the interactor can be created.
 */
package com.melvania.driver.features.auth

import com.melvania.driver.features.auth.data.AuthApi
import com.melvania.driver.features.auth.data.AuthRepository
import com.melvania.driver.features.auth.data.AuthRepositoryImpl
import com.melvania.driver.features.auth.domain.LoginInteractor
import com.melvania.driver.features.auth.domain.LoginInteractorImpl
import com.melvania.driver.features.auth.presentation.LoginViewModel
import com.melvania.driver.features.profile.data.ProfileApi
import com.melvania.driver.features.profile.data.ProfileRepository
import com.melvania.driver.features.profile.data.ProfileRepositoryImpl
import com.melvania.driver.features.selectcar.SelectCarApi
import com.melvania.driver.features.selectcar.SelectCarRepository
import com.melvania.driver.features.selectcar.SelectCarRepositoryImpl

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import retrofit2.Retrofit

@Module
class LoginModule {

    @Provides
    fun provideAuthRepository(retrofit: Retrofit, ioScheduler: Scheduler): AuthRepository {
        // retrofit.create produces an implementation of the AuthApi interface from Retrofit's
        // configuration; the profile and car providers below do the same.
        return AuthRepositoryImpl(retrofit.create(AuthApi::class.java), ioScheduler)
    }

    @Provides
    fun provideProfileRepository(retrofit: Retrofit, ioScheduler: Scheduler): ProfileRepository {
        return ProfileRepositoryImpl(retrofit.create(ProfileApi::class.java), ioScheduler)
    }

    @Provides
    fun provideSelectCarRepository(retrofit: Retrofit, scheduler: Scheduler, sessionManager: SessionManager): SelectCarRepository {
        return SelectCarRepositoryImpl(retrofit.create(SelectCarApi::class.java), scheduler, sessionManager)
    }

    @Provides
    internal fun provideLoginInteractor(
        authRepository: AuthRepository,
        profileRepository: ProfileRepository,
        selectCarRepository: SelectCarRepository,
        sessionManager: SessionManager,
        sessionStore: SessionCredentialsStore,
        scheduler: Scheduler
    ): LoginInteractor {
        // Arguments follow LoginInteractorImpl's constructor order; swapping positions of the same
        // type would compile but mix them up.
        return LoginInteractorImpl(authRepository, profileRepository, selectCarRepository, sessionManager, sessionStore, scheduler)
    }

    @Provides
    internal fun provideLoginViewModel(): LoginViewModel {
        return LoginViewModel()
    }
}
