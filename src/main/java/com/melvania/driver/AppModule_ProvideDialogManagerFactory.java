package com.melvania.driver;

import com.melvania.driver.core.manager.SoundManager;
import com.melvania.driver.core.provider.context.UserPreferencesManager;
import com.melvania.driver.features.notifications.DialogManager;
import com.melvania.driver.features.notifications.NotificationAcknowledgeRepository;

import f.c.c;
import f.c.g_2;

import g.a.a;

/**
 * Builds a DialogManager through the module from the sound manager, the notification acknowledge
 * repository and user preferences.
 */
public final class AppModule_ProvideDialogManagerFactory implements c<DialogManager> {
    private final AppModule module;
    private final a<SoundManager> soundManagerProvider;
    private final a<NotificationAcknowledgeRepository> notificationAcknowledgeRepositoryProvider;
    private final a<UserPreferencesManager> userPreferencesManagerProvider;

    /**
     * Parameter order is sound, repository, preferences. It matches the field order and every
     * static method here.
     */
    public AppModule_ProvideDialogManagerFactory(final AppModule module, final a<SoundManager> soundManagerProvider, final a<NotificationAcknowledgeRepository> notificationAcknowledgeRepositoryProvider, final a<UserPreferencesManager> userPreferencesManagerProvider) {
        this.module = module;
        this.soundManagerProvider = soundManagerProvider;
        this.notificationAcknowledgeRepositoryProvider = notificationAcknowledgeRepositoryProvider;
        this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    }

    public static AppModule_ProvideDialogManagerFactory create(final AppModule module, final a<SoundManager> soundManagerProvider, final a<NotificationAcknowledgeRepository> notificationAcknowledgeRepositoryProvider, final a<UserPreferencesManager> userPreferencesManagerProvider) {
        return new AppModule_ProvideDialogManagerFactory(module, soundManagerProvider, notificationAcknowledgeRepositoryProvider, userPreferencesManagerProvider);
    }

    public static DialogManager provideInstance(final AppModule module, final a<SoundManager> soundManagerProvider, final a<NotificationAcknowledgeRepository> notificationAcknowledgeRepositoryProvider, final a<UserPreferencesManager> userPreferencesManagerProvider) {
        // All three providers are resolved on each call, so every get() produces a new module call
        // with freshly fetched dependencies.
        return proxyProvideDialogManager(module, soundManagerProvider.get(), notificationAcknowledgeRepositoryProvider.get(), userPreferencesManagerProvider.get());
    }

    public static DialogManager proxyProvideDialogManager(final AppModule appModule, final SoundManager soundManager, final NotificationAcknowledgeRepository notificationAcknowledgeRepository, final UserPreferencesManager userPreferencesManager) {
        // Argument order must match provideDialogManager: sound manager, acknowledge repository,
        // then user preferences.
        return g_2.a(appModule.provideDialogManager(soundManager, notificationAcknowledgeRepository, userPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DialogManager get() {
        return provideInstance(this.module, this.soundManagerProvider, this.notificationAcknowledgeRepositoryProvider, this.userPreferencesManagerProvider);
    }
}
