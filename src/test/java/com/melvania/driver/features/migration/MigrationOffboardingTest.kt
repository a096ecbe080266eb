/*
 * Follows a migrated driver who does not have the other app installed. The banner leads to the
 * offboarding screen, whose button fires an ACTION_VIEW market intent for that package. Its close
 * button finishes the screen after the backend state is back to available.
 */
package com.melvania.driver.features.migration

import android.content.Intent
import android.view.View
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.migration.offboarding.MigrationOffboardingActivity
import com.melvania.driver.next
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class MigrationOffboardingTest {

    @Test
    fun migratedDriverWithoutTheOtherAppIsSentToTheStoreThenCloses() {
        val map = aliceIdle()
        setMigration("alice@example.com", status = "migrated")
        waitUntil(30000) { map.visibleTexts().contains("Download") }
        map.findViewById<View>(R.id.banner_button).performClick()
        // The assertion message holds the toString of whatever next returned, so a wrong screen
        // names its class in the failure.
        val offboarding = next(map)
        assertTrue(offboarding.toString(), offboarding is MigrationOffboardingActivity)

        offboarding.findViewById<View>(R.id.open_free_now).performClick()
        waitUntil { shadowOf(offboarding).peekNextStartedActivity() != null }
        val store = shadowOf(offboarding).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=taxi.android.driver", store.dataString)

        // Closing makes the driver available again, then leaves.
        offboarding.findViewById<View>(R.id.close_offboarding_modal).performClick()
        // The backend state is read only after isFinishing turns true, so it reflects the close
        // action.
        waitUntil(30000) { offboarding.isFinishing }
        assertEquals("available", backendState("alice@example.com"))
    }
}
