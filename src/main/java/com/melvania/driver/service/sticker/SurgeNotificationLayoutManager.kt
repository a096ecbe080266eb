/*
 * Base for animated sticker layouts that show a surge factor next to a caption. It keeps the
 * region maximum and the current zone factor and shows the region value at construction. On each
 * animation frame it then picks which value and caption to display. updateSurge only stores new
 * values, which become visible on the next frame that animate handles.
 */
package com.melvania.driver.service.sticker

import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import com.melvania.driver.R
import com.melvania.driver.service.notification.SurgeFactor
import com.melvania.driver.service.notification.toFormattedSurge

abstract class SurgeNotificationLayoutManager(
    context: Context,
    rootWindow: WindowManager,
    contentResId: Int,
    surge: SurgeFactor
) : AExtensibleAnimatedNotificationLayoutManager(
    context,
    rootWindow,
    contentResId,
    mainContentId = R.id.chuck_face,
    sideLayoutId = R.layout.item_notification_surge_side,
    sideContentId = R.id.side_content
) {

    /**
     * The setter is private, but subclasses read this value to choose what they display.
     */
    var regionMaxSurgeFactor: Double = 0.0
        private set
    private var currentZoneFactor: Double = 0.0
    private val regionSurgeString = R.string.home_available_notification_side_region

    private val zoneSurgeString = R.string.home_available_notification_side_surge

    /**
     * regionSurgeString and zoneSurgeString are declared above this block, so Kotlin initialises
     * them before updateContent reads them here.
     */
    init {
        regionMaxSurgeFactor = surge.max
        currentZoneFactor = surge.current
        updateContent(regionMaxSurgeFactor, regionSurgeString)
        startAnimation()
    }

    override fun animate(frame: Int) {
        when {
            // Example: with max 2.0 and zone 1.4, even frames show the region 2.0 and odd frames
            // show the zone 1.4. If the zone is 1.0 or less and the max is not above it, no branch
            // matches and the last content stays.
            regionMaxSurgeFactor > currentZoneFactor && frame % 2 == 0 ->
                updateContent(
                    regionMaxSurgeFactor,
                    regionSurgeString
                )
            currentZoneFactor > 1 ->
                updateContent(
                    currentZoneFactor,
                    zoneSurgeString
                )
        }
    }

    fun updateContent(
        factor: Double,
        textRes: Int
    ) {
        sideContent.setText(textRes)

        // The view is looked up again on every call rather than being cached.
        mainContainer.findViewById<TextView>(R.id.notification_home_available_surge_factor_content).text =
            factor.toFormattedSurge()
    }

    fun updateSurge(surgeFactor: SurgeFactor) {
        currentZoneFactor = surgeFactor.current
        regionMaxSurgeFactor = surgeFactor.max
    }
}
