/*
 * Supplies NotificationBuilder instances for dependency injection. get() passes the module and the
 * Context provider to provideInstance, which reads one Context from the provider and hands it to
 * the module's provideNotificationBuilder. The static create and provideInstance let callers build
 * the factory or a builder without holding an instance. A null from the module is turned into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package app.notification;

import android.content.Context;

import com.melvania.driver.service.notification.NotificationBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a NotificationBuilder from the module and the Context.
 */
public final class NotificationBuilderFactory implements Factory<NotificationBuilder> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;

    public NotificationBuilderFactory(final NotificationModule module, final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NotificationBuilderFactory create(final NotificationModule module, final Provider<Context> contextProvider) {
        return new NotificationBuilderFactory(module, contextProvider);
    }

    public static NotificationBuilder provideInstance(final NotificationModule module, final Provider<Context> contextProvider) {
        return proxyProvideNotificationBuilder(module, contextProvider.get());
    }

    public static NotificationBuilder proxyProvideNotificationBuilder(final NotificationModule module, final Context context) {
        return Preconditions.checkNotNull(module.provideNotificationBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationBuilder get() {
        // Nothing is cached here, so each call yields a new builder whose channelsCreated flag
        // starts false.
        return provideInstance(this.module, this.contextProvider);
    }
}
