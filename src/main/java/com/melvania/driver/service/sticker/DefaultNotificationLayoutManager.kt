/*
 * Plain sticker: the extensible layout manager with the standard bubble and side layouts and the
 * default click action that opens MapActivity.
 */
package com.melvania.driver.service.sticker

import android.content.Context
import android.view.WindowManager
import com.melvania.driver.R

class DefaultNotificationLayoutManager(context: Context, rootWindow: WindowManager)
    : AExtensibleNotificationLayoutManager(context, rootWindow, R.layout.item_notification, R.id.chuck_face, R.layout.item_notification_side, R.id.side_content)
