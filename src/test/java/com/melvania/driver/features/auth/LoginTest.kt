package com.melvania.driver.features.auth

import com.melvania.driver.logIn
import com.melvania.driver.module.drive.MapActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.melvania.driver.PhoneRunner

@RunWith(PhoneRunner::class)
class LoginTest {
    @Test
    fun oneCarDriverLandsOnMap() {
        val screen = logIn("alice@example.com", "alice-pass")
        assertTrue(screen.toString(), screen is MapActivity)
    }
}
