/*
 * Sticker layout for the unavailable state: a fixed layout with no surge value that opens
 * MapActivity when tapped.
 */
package com.melvania.driver.service.sticker

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.melvania.driver.R
import com.melvania.driver.module.drive.MapActivity

class UnavailableNotificationLayoutManager(
    context: Context,
    rootWindow: WindowManager
) : AExtensibleNotificationLayoutManager(
    context,
    rootWindow,
    mainLayoutId = R.layout.notification_abandoned,
    mainContentId = R.id.chuck_face,
    sideLayoutId = R.layout.item_notification_abandoned_side,
    sideContentId = R.id.side_content
) {

    override fun onClickAction() {
        val intentNotification = Intent(context.applicationContext, MapActivity::class.java)
        // Android requires NEW_TASK when an activity is started from a non-Activity context.
        // Without it, startActivity throws in that case.
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intentNotification)
    }
}
