package com.melvania.driver.module.drive

import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.core.Backend
import com.melvania.driver.features.ride.RideActivity
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class MapActivityTest {

    /**
     * The heartbeat brings each driver state from the backend: unavailable shows the idle layer
     * under a grey toolbar, available turns it blue, and the offer a rider's request makes opens
     * the ride screen.
     */
    @Test
    fun homeFollowsTheDriverStateFromIdleToOffer() {
        val home = Home.logInAsAlice()
        assertEquals(Home.color(R.color.toolbar_unavailable), Home.toolbarColor(home))

        Home.click(home, R.id.action_toggle_availability)
        waitUntil { Home.toolbarColor(home) == Home.color(R.color.toolbar_default) }

        Backend.post("control/ride_request", """{"driver":"alice@example.com","from":{"lat":48.857,"lng":2.353}}""")
        waitUntil(20000) { shadowOf(home).peekNextStartedActivity()?.component?.className == RideActivity::class.java.name }
    }
}
