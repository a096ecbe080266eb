/*
 * Supplies a DialogManager built by AppModule.provideDialogManager from a sound manager, a
 * notification acknowledgement repository and a user preferences manager. get() passes the stored
 * providers to provideInstance, which resolves each and hands the values to
 * proxyProvideDialogManager, where the module is called and a null result is rejected. The factory
 * keeps no built instance, so every get() resolves the three providers and calls the module again.
 */
package com.melvania.driver;

import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.provider.context.UserPreferencesManager;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDialogManagerFactory implements Factory<DialogManager> {
    private final AppModule module;
    private final Provider<SoundManager> soundManagerProvider;
    private final Provider<NotificationAcknowledgeRepository> notificationAcknowledgeRepositoryProvider;
    private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

    /**
     * Providers arrive in the same order the module method takes their values: sound,
     * acknowledgement repository, user preferences.
     */
    public AppModule_ProvideDialogManagerFactory(final AppModule module, final Provider<SoundManager> soundManagerProvider, final Provider<NotificationAcknowledgeRepository> notificationAcknowledgeRepositoryProvider, final Provider<UserPreferencesManager> userPreferencesManagerProvider) {
        this.module = module;
        this.soundManagerProvider = soundManagerProvider;
        this.notificationAcknowledgeRepositoryProvider = notificationAcknowledgeRepositoryProvider;
        this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    }

    public static AppModule_ProvideDialogManagerFactory create(final AppModule module, final Provider<SoundManager> soundManagerProvider, final Provider<NotificationAcknowledgeRepository> notificationAcknowledgeRepositoryProvider, final Provider<UserPreferencesManager> userPreferencesManagerProvider) {
        return new AppModule_ProvideDialogManagerFactory(module, soundManagerProvider, notificationAcknowledgeRepositoryProvider, userPreferencesManagerProvider);
    }

    public static DialogManager provideInstance(final AppModule module, final Provider<SoundManager> soundManagerProvider, final Provider<NotificationAcknowledgeRepository> notificationAcknowledgeRepositoryProvider, final Provider<UserPreferencesManager> userPreferencesManagerProvider) {
        // Each provider is read once per call, left to right, before the module runs.
        return proxyProvideDialogManager(module, soundManagerProvider.get(), notificationAcknowledgeRepositoryProvider.get(), userPreferencesManagerProvider.get());
    }

    public static DialogManager proxyProvideDialogManager(final AppModule appModule, final SoundManager soundManager, final NotificationAcknowledgeRepository notificationAcknowledgeRepository, final UserPreferencesManager userPreferencesManager) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // otherwise returns its value unchanged.
        return Preconditions.checkNotNull(appModule.provideDialogManager(soundManager, notificationAcknowledgeRepository, userPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DialogManager get() {
        // Hands over providers, not values, so resolution happens inside provideInstance.
        return provideInstance(this.module, this.soundManagerProvider, this.notificationAcknowledgeRepositoryProvider, this.userPreferencesManagerProvider);
    }
}
