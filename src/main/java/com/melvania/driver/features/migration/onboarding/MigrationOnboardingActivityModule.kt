/*
 * Registers MigrationOnboardingComponent as a subcomponent, which makes its Builder injectable
 * into the activity. Also provides one ProfileRepository per activity component, built from a
 * Retrofit-created ProfileApi and the IO scheduler.
 */
package com.melvania.driver.features.migration.onboarding

import com.melvania.driver.features.profile.data.ProfileApi
import com.melvania.driver.features.profile.data.ProfileRepository
import com.melvania.driver.features.profile.data.ProfileRepositoryImpl
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import retrofit2.Retrofit

@Module(subcomponents = [MigrationOnboardingComponent::class])
class MigrationOnboardingActivityModule {
    @Provides
    @ApplicationScope
    fun provideProfileRepository(retrofit: Retrofit, @IOScheduler ioScheduler: Scheduler): ProfileRepository {
        return ProfileRepositoryImpl(retrofit.create(ProfileApi::class.java), ioScheduler)
    }
}
