package com.melvania.driver.features.migration.phases;

import com.melvania.driver.features.profile.data.ProfileRepository;

import f.c.c;
import f.c.g_2;

import g.a.a;

import io.reactivex.Scheduler;

import retrofit2.r;

@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class PhasesModule_ProvideProfileRepositoryFactory implements c<ProfileRepository> {

	private final PhasesModule module;

	private final a<r> retrofitProvider;
	private final a<Scheduler> ioSchedulerProvider;

	public PhasesModule_ProvideProfileRepositoryFactory(PhasesModule module,
	                                                    a<r> retrofitProvider,
	                                                    a<Scheduler> ioSchedulerProvider
	) {
		this.module = module;

		this.retrofitProvider = retrofitProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
	}

	public static PhasesModule_ProvideProfileRepositoryFactory create(PhasesModule module,
	                                                                  a<r> retrofitProvider,
	                                                                  a<Scheduler> ioSchedulerProvider
	) {
		return new PhasesModule_ProvideProfileRepositoryFactory(module, retrofitProvider, ioSchedulerProvider);
	}

	public static ProfileRepository provideInstance(PhasesModule module,
	                                                a<r> retrofitProvider,
	                                                a<Scheduler> ioSchedulerProvider
	) {
		// retrofit is resolved before the io scheduler because Java evaluates arguments left to
		// right.
		return proxyProvideProfileRepository(module, retrofitProvider.get(), ioSchedulerProvider.get());
	}

	public static ProfileRepository proxyProvideProfileRepository(PhasesModule instance,
	                                                              r retrofit,
	                                                              Scheduler ioScheduler
	) {
		ProfileRepository result = instance.provideProfileRepository(retrofit, ioScheduler);
		// The result is passed with a non-null message because provideProfileRepository is not
		// declared @Nullable.
		g_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}

	@Override
	public ProfileRepository get() {
		return provideInstance(module, retrofitProvider, ioSchedulerProvider);
	}

}
