/*
 * Checks the car choice that follows login for a driver with several cars. A confirmed pick leads
 * to the map and records the car on the backend. A pick made after another driver has logged in is
 * refused on the same screen. A stored session without a car goes from the map back to the choice.
 * The private pick helper does the row tap and the dialog answer that the first two tests share.
 */
package com.melvania.driver.features.selectcar

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvania.driver.core.Backend
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.features.auth.AccountBackend
import com.melvania.driver.logIn
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.next
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneRunner::class)
class SelectCarTest {

    /** Taps the car of the list showing [name] and answers the confirmation dialog with [button]. */
    private fun pick(screen: SelectCarActivity, name: String, button: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.cars_list)
        // Waiting for the name first lets the RecyclerView bind its rows; childCount only covers
        // rows that are laid out, so a car off screen makes first() throw NoSuchElementException.
        waitUntil { screen.visibleTexts().contains(name) }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.car_name)?.text == name }
            .findViewById<View>(R.id.car_info_container).performClick()
        // The confirmation dialog opens asynchronously after the click, so it is awaited before
        // the latest dialog is read.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Checks that the dialog names the tapped car, so a wrong row fails here rather than at a
        // backend check.
        assertEquals(name, dialog.findViewById<TextView>(R.id.car_item_name).text.toString())
        // [button] is a view id inside the dialog, for example R.id.good_button to confirm.
        dialog.findViewById<View>(button).performClick()
    }

    @Test
    fun driverWithSeveralCarsPicksOneAndDrivesWithIt() {
        val screen = logIn("bruno@example.com", "bruno-pass")
        // With several cars, login ends on the car choice and not on the map; the message prints
        // the screen actually reached.
        assertTrue(screen.toString(), screen is SelectCarActivity)
        assertTrue(screen.visibleTexts().containsAll(listOf("Mercedes E-Class", "Volkswagen Multivan", "Peugeot 508")))

        pick(screen as SelectCarActivity, "Mercedes E-Class", R.id.good_button)
        val map = next(screen)
        assertTrue(map.toString(), map is MapActivity)
        // The backend stores the car by id, and this test expects the Mercedes E-Class to be
        // car-2.
        assertEquals("car-2", Backend.driver("bruno@example.com").get("car").asString)
        // The driver's state arrives and the idle card shows the chosen car.
        waitUntil(20000) { map.visibleTexts().contains("Mercedes E-Class") }
    }

    @Test
    fun carInUseByAnotherDriverIsRefused() {
        Backend.post("api/login", """{"email":"alice@example.com","password":"alice-pass"}""") // alice drives car-1
        val screen = logIn("bruno@example.com", "bruno-pass") as SelectCarActivity

        pick(screen, "Peugeot 508", R.id.good_button)
        // A refusal shows the already-taken error on the same screen instead of moving on.
        waitUntil { screen.visibleTexts().contains(screen.getString(R.string.select_car_error_already_taken)) }
        // The refused driver is left with no car field on the backend.
        assertFalse(Backend.driver("bruno@example.com").has("car"))
        // The screen stays open so that another car can be picked.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun mapSendsALoggedDriverWithoutCarToTheChoice() {
        AccountBackend.storedSession("bruno@example.com", "bruno-pass")
        // The stored session leads the splash screen on to the login screen and then to the map,
        // without typing credentials.
        val login = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val map = next(login)
        assertTrue(map.toString(), map is MapActivity)
        // The map, finding no car for the driver, starts the car choice.
        assertTrue(next(map) is SelectCarActivity)
    }
}
