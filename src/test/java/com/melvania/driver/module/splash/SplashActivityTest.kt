package com.melvania.driver.module.splash

import com.melvania.driver.features.auth.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.melvania.driver.PhoneRunner
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class SplashActivityTest {
    @Test
    fun startGoesToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
