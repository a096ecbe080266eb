package app.notification

import android.content.Context
import com.melvania.driver.service.notification.NotificationBuilder

/**
 * Supplies the builder of the app's system notifications.
 */
class NotificationModule {

    fun provideNotificationBuilder(context: Context): NotificationBuilder =
        NotificationBuilder(context)
}
