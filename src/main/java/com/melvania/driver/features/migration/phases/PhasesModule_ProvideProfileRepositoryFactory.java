/*
 * Builds a ProfileRepository for Dagger from a Retrofit instance and an io Scheduler by delegating
 * to PhasesModule.provideProfileRepository. get() passes both providers to provideInstance, which
 * reads each once and calls proxyProvideProfileRepository. There the module builds the repository,
 * and a null result raises a NullPointerException. The same three-step path runs on every get(),
 * with no caching here.
 */
package com.melvania.driver.features.migration.phases;

import com.melvania.driver.features.profile.data.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class PhasesModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {

	private final PhasesModule module;

	// Read only when get() runs, so no Retrofit value is needed until a repository is requested.
	private final Provider<Retrofit> retrofitProvider;
	private final Provider<Scheduler> ioSchedulerProvider;

	public PhasesModule_ProvideProfileRepositoryFactory(PhasesModule module,
	                                                    Provider<Retrofit> retrofitProvider,
	                                                    Provider<Scheduler> ioSchedulerProvider
	) {
		this.module = module;

		this.retrofitProvider = retrofitProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
	}

	public static PhasesModule_ProvideProfileRepositoryFactory create(PhasesModule module,
	                                                                  Provider<Retrofit> retrofitProvider,
	                                                                  Provider<Scheduler> ioSchedulerProvider
	) {
		return new PhasesModule_ProvideProfileRepositoryFactory(module, retrofitProvider, ioSchedulerProvider);
	}

	public static ProfileRepository provideInstance(PhasesModule module,
	                                                Provider<Retrofit> retrofitProvider,
	                                                Provider<Scheduler> ioSchedulerProvider
	) {
		// retrofitProvider is read before ioSchedulerProvider; if it throws, the scheduler is
		// never requested and the module is not called.
		return proxyProvideProfileRepository(module, retrofitProvider.get(), ioSchedulerProvider.get());
	}

	public static ProfileRepository proxyProvideProfileRepository(PhasesModule instance,
	                                                              Retrofit retrofit,
	                                                              Scheduler ioScheduler
	) {
		ProfileRepository result = instance.provideProfileRepository(retrofit, ioScheduler);
		// Rejects a null repository with a NullPointerException carrying this message.
		Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}

	@Override
	public ProfileRepository get() {
		return provideInstance(module, retrofitProvider, ioSchedulerProvider);
	}

}
