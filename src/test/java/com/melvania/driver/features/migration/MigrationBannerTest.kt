/*
 * Checks the migration banner on the idle map of a logged-in driver, using Robolectric shadows.
 * aliceIdle logs in and pops the onboarding launch that login starts, so each test begins with an
 * empty started-activity queue. One test taps the banner in the soft phase and checks the
 * onboarding intent and the backend state. The other registers a launcher for the other app's
 * package, sets the backend status to migrated with setMigration, and checks that the banner
 * button launches that package.
 */
package com.melvania.driver.features.migration

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingActivity
import com.melvania.driver.logIn
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private const val ALICE = "alice@example.com"

/** Alice on the idle screen; the onboarding the map opened once at log in is left aside. */
fun aliceIdle(): Activity {
    val map = logIn(ALICE, "alice-pass")
    waitUntil(30000) { shadowOf(map).peekNextStartedActivity() != null }
    // nextStartedActivity removes this launch from the shadow's queue, so later
    // peekNextStartedActivity calls only see launches caused by the test.
    assertEquals(MigrationOnboardingActivity::class.java.name, shadowOf(map).nextStartedActivity.component!!.className)
    return map
}

@RunWith(PhoneRunner::class)
class MigrationBannerTest {

    @Test
    fun bannerStartOpensTheSoftPhaseOnboarding() {
        val map = aliceIdle()
        waitUntil { map.visibleTexts().contains("Move your account to the new app.") }
        map.findViewById<View>(R.id.banner_button).performClick()
        waitUntil { shadowOf(map).peekNextStartedActivity() != null }
        val onboarding = shadowOf(map).nextStartedActivity
        assertEquals(MigrationOnboardingActivity::class.java.name, onboarding.component!!.className)
        // The extra defaults to false here, so this passes only if the banner set MIGRATION_KEY to
        // true.
        assertTrue(onboarding.getBooleanExtra(MigrationOnboardingActivity.MIGRATION_KEY, false))
        assertEquals("unavailable", backendState(ALICE))
    }

    @Test
    fun migratedBannerOpensTheOtherAppWhenInstalled() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val launcher = ComponentName("taxi.android.driver", "taxi.android.driver.Launcher")
        // The package, its enabled application info, an activity and a MAIN/LAUNCHER filter are
        // registered before the tap, so the package manager can resolve a launch for that package.
        pm.installPackage(PackageInfo().apply {
            packageName = launcher.packageName
            applicationInfo = ApplicationInfo().apply { packageName = launcher.packageName; enabled = true }
        })
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val map = aliceIdle()
        setMigration(ALICE, status = "migrated")
        waitUntil(30000) { map.visibleTexts().contains("Your account has moved to the new app.") }
        assertTrue(map.visibleTexts().contains("Open app"))
        map.findViewById<View>(R.id.banner_button).performClick()
        waitUntil { shadowOf(map).peekNextStartedActivity() != null }
        assertEquals(launcher.packageName, shadowOf(map).nextStartedActivity.component?.packageName)
    }
}
