/*
 * Checks what the web view screen loads for each kind of page. open() builds the activity from an
 * intent and returns its web view, whose shadow records the last URL and extra headers. The bonus
 * page gets the GPS position in its query and the session token as a bearer header. The other
 * pages load paths from the driver's config without headers. Dialog mode sets a fixed height and
 * the page's title.
 */
package com.melvania.driver.module.common

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.webkit.WebView
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.TestApp
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.logIn
import com.melvania.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class WebViewTest {

    /**
     * setup() runs create, start and resume, so the page has been loaded before the shadow is
     * read.
     */
    private fun open(intent: Intent): WebView =
        Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().findViewById(R.id.webViewContainer)

    @Test
    fun bonusPageGetsThePositionAndTheSessionToken() {
        val map = logIn("alice@example.com", "alice-pass")
        val gps = map.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix is stamped with the current time, so it counts as a fresh position.
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8566; longitude = 2.3522; accuracy = 5f; time = System.currentTimeMillis()
        })
        // The token must exist before the page opens, because the header is read when the page
        // loads.
        waitUntil { SessionManager.sessionToken != null }
        val page = shadowOf(open(pick(map, R.id.bonus_button).of(WebViewActivity::class.java)))
        // The query carries the fix's coordinates as given: lat=48.8566 and lng=2.3522.
        assertEquals(TestApp.backend!!.baseUrl + "web/views/driver/quest-dashboard?lat=48.8566&lng=2.3522", page.lastLoadedUrl)
        assertEquals(mapOf("Authorization" to "Bearer " + SessionManager.sessionToken), page.lastAdditionalHttpHeaders)
    }

    @Test
    fun otherPagesAreTheDriversConfigPages() {
        val map = logIn("alice@example.com", "alice-pass")
        val base = TestApp.backend!!.baseUrl
        val pages = mapOf(
            WebViewActivity.CPUrlEnum.FAQ to "web/faq",
            WebViewActivity.CPUrlEnum.FREENOW_TERMS_AND_CONDITIONS to "web/migration/terms",
            WebViewActivity.CPUrlEnum.FREENOW_PRIVACY_POLICIES to "web/migration/privacy",
            WebViewActivity.CPUrlEnum.FREENOW_LANDING to "web/migration/landing")
        for ((page, path) in pages) {
            // Each page is asked for by its ordinal, as the menu does.
            val web = shadowOf(open(Intent(map, WebViewActivity::class.java).putExtra("url_to_load", page.ordinal)))
            assertEquals(base + path, web.lastLoadedUrl)
            // A null header map means these pages were loaded without the authorization header.
            assertEquals(null, web.lastAdditionalHttpHeaders)
        }
        // As a dialog, the page takes the whole width and 480 dp, under its own title.
        val faq = Intent(map, WebViewActivity::class.java).putExtra("url_to_load", 0).putExtra("is_dialog_mode", true)
        val dialog = Robolectric.buildActivity(WebViewActivity::class.java, faq).setup().get()
        // With a density of 2, 480 dp gives 960 px; toInt() truncates fractional results.
        assertEquals((480 * dialog.resources.displayMetrics.density).toInt(), dialog.window.attributes.height)
        assertEquals(dialog.getString(R.string.faq_title), dialog.title)
        assertEquals(base + "web/faq", shadowOf(dialog.findViewById<WebView>(R.id.webViewContainer)).lastLoadedUrl)
    }
}
