/*
 * Tests the My rides screen against the test backend: the week overview and its bar chart, the
 * ride history tabs, a ride's detail and map, the bonus page, the hard migration phase, and
 * leaving for the map. Expected values come from the same earnings endpoint the app reads, so each
 * test compares the screen with the backend's data rather than with fixed numbers. Some tests
 * change the default Locale and TimeZone to fix the first weekday and day boundaries, and
 * restorePhone puts both back after each test. started, openFromMenu and toasted are internal, so
 * the rest of the test module can use them.
 */
package com.melvania.driver.features.earning

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvania.driver.PhoneRunner
import com.melvania.driver.R
import com.melvania.driver.TestApp
import com.melvania.driver.core.Backend
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.earning.presentation.graph.EarningMarkerView
import com.melvania.driver.features.migration.phases.MigrationPhasesActivity
import com.melvania.driver.logIn
import com.melvania.driver.module.common.WebViewActivity
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.next
import com.melvania.driver.visibleTexts
import com.melvania.driver.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val ALICE = "alice@example.com"

@RunWith(PhoneRunner::class)
class EarningTest {

    /**
     * These are captured when the test instance is built, before its test changes the defaults, so
     * restorePhone can put them back.
     */
    private val locale = Locale.getDefault()
    private val timeZone = TimeZone.getDefault()

    @After
    fun restorePhone() {
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun myRidesShowsTheWeekOverviewWithItsDailyBars() {
        // A phone in the backend's country and time: weeks start on Monday, days end at midnight UTC.
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-mon"))
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val earning = openMyRides(logIn(ALICE, "alice-pass"))
        waitUntil(20000) { earning.findViewById<View>(R.id.earning_week_total)?.isShown == true }
        // The loading dialog showed while the earnings loaded, and is gone with them.
        assertFalse(loadingDialog().isShowing)

        val week = earnings().getAsJsonObject("week")
        val current = week.getAsJsonObject("current")
        val texts = earning.visibleTexts()
        // Each amount is formatted by euros(), and the extra lines are matched by their subtitles
        // from the same response.
        assertTrue(texts.toString(), texts.containsAll(listOf(euros(current, "ca"), current["count"].asString,
            euros(week, "tipping"), "Cash", "Card") + current.getAsJsonArray("extra").map { it.asJsonObject["subtitle"].asString }))

        // One bar a day from Monday, each the day's earnings on the backend; a tapped bar shows its amount.
        val chart = earning.findViewById<BarChart>(R.id.earning_chart)
        // The axis labels run Monday to Sunday because of the locale set above.
        assertEquals(listOf("M", "T", "W", "T", "F", "S", "S"), (0..6).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) })
        // Days with no activity in the response keep €0.00.
        val daily = MutableList(7) { "€0.00" }
        earnings().getAsJsonObject("session").getAsJsonArray("daily_activities").map { it.asJsonObject }.forEach { day ->
            val weekday = Calendar.getInstance().apply { time = date(day["date"].asString) }.get(Calendar.DAY_OF_WEEK)
            // DAY_OF_WEEK counts Sunday as 1, so (weekday + 5) % 7 moves Monday (2) to index 0 and
            // Sunday (1) to index 6; the day's amount is its flag whose key is revenue.
            daily[(weekday + 5) % 7] = "€" + day.getAsJsonArray("flags").map { it.asJsonObject }.first { it["key"].asString == "revenue" }["value"].asString
        }
        // Each bar entry's data holds the amount text it shows.
        assertEquals(daily, chart.data.dataSets[0].values.map { it.data })
        val top = chart.data.dataSets[0].values.maxByOrNull { it.y }!!
        // The highest bar is tapped, and drawing the chart into a bitmap lays out the marker so
        // its amount text can be read.
        tapBar(chart, top.x)
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        assertEquals(top.data, (chart.marker as EarningMarkerView).findViewById<TextView>(R.id.earning_marker_amount).text)

        // Last week: its total and ride count, and no tips.
        earning.findViewById<TabLayout>(R.id.earning_week_selector).getTabAt(1)!!.select()
        val previous = week.getAsJsonObject("prev")
        waitUntil { earning.visibleTexts().contains(euros(previous, "ca")) }
        assertTrue(earning.visibleTexts().contains(previous["count"].asString))
        assertFalse(earning.findViewById<View>(R.id.earning_tipping_total).isShown)
    }

    @Test
    fun rideHistoryListsEachWeeksRidesUnderTheirDays() {
        // Set before the app loads its data, so the week it shows ends today and startOfDay(-6)
        // below is that week's first day.
        weekEndsToday()
        val earning = openMyRides(logIn(ALICE, "alice-pass"))
        waitUntil(20000) { earning.findViewById<View>(R.id.earning_rides_detail)?.isShown == true }
        // Newest first, the order the history lists rides in.
        val rides = earnings().getAsJsonObject("session").getAsJsonArray("rides").map { it.asJsonObject }
            .sortedByDescending { date(it["date"].asString) }
        // This week is the seven days from startOfDay(-6) up to today; last week is the seven days
        // before it, starting at startOfDay(-13).
        val weekStart = startOfDay(-6)
        val thisWeek = rides.filter { !date(it["date"].asString).before(weekStart) }
        val lastWeek = rides.filter { date(it["date"].asString).before(weekStart) && !date(it["date"].asString).before(startOfDay(-13)) }

        earning.findViewById<View>(R.id.earning_rides_detail).performClick()
        waitUntil { earning.findViewById<View>(R.id.rv_ride_list)?.isShown == true }
        // Lets the RecyclerView lay out its rows before they are read.
        idleFrames()
        // Newest first, each day under its header: yesterday's ride, then the one of three days ago.
        assertEquals(listOf("Yesterday", price(thisWeek[0]), DateFormat.getMediumDateFormat(earning).format(date(thisWeek[1]["date"].asString)), price(thisWeek[1])),
            historyRows(earning))
        // The assertion above reads two rides, and this confirms that the week holds no more than
        // those two.
        assertEquals(2, thisWeek.size)

        // The other tab holds last week's rides only.
        earning.findViewById<TabLayout>(R.id.tb_tab_selector).getTabAt(1)!!.select()
        idleFrames()
        // Without rides last week, the tab shows its empty message instead of rows.
        if (lastWeek.isEmpty()) {
            assertTrue(earning.findViewById<View>(R.id.tv_no_ride).isShown)
        } else {
            // Only price rows are compared; day headers do not start with €.
            assertEquals(lastWeek.map { price(it) }, historyRows(earning).filter { it.startsWith("€") })
        }
    }

    @Test
    fun rideDetailShowsTheRideOnItsMapWithItsTimesAndPrice() {
        weekEndsToday()
        val earning = openMyRides(logIn(ALICE, "alice-pass"))
        waitUntil(20000) { earning.findViewById<View>(R.id.earning_rides_detail)?.isShown == true }
        // The newest ride is the first ride the history lists.
        val ride = earnings().getAsJsonObject("session").getAsJsonArray("rides").map { it.asJsonObject }
            .maxByOrNull { date(it["date"].asString) }!!
        earning.findViewById<View>(R.id.earning_rides_detail).performClick()
        waitUntil { earning.findViewById<View>(R.id.rv_ride_list)?.isShown == true }
        idleFrames()
        val list = earning.findViewById<RecyclerView>(R.id.rv_ride_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.id == R.id.ride_item_container }.performClick()
        waitUntil { earning.findViewById<View>(R.id.google_map)?.isShown == true }
        idleFrames()

        val ended = date(ride["date"].asString)
        val texts = earning.visibleTexts()
        val details = ride.getAsJsonObject("price_details")
        // The breakdown rows are the base fare, then each explanation's name and amount, formatted
        // like euros() but from plain numbers.
        val lines = listOf("Base fare", "€%.2f".format(Locale.US, details["start_price"].asDouble)) + details.getAsJsonArray("explanation")
            .flatMap { listOf(it.asJsonObject["name"].asString, "€%.2f".format(Locale.US, it.asJsonObject["value"].asDouble)) }
        // The whole visible text of the detail, in order: date, time, both addresses, the
        // breakdown, then the total and the commission.
        assertEquals(listOf(DateFormat.getLongDateFormat(earning).format(ended), DateFormat.getTimeFormat(earning).format(ended),
            address(ride, "from"), address(ride, "to")) + lines + listOf(price(ride), "Commission: 15%"), texts)

        // The map shows the pickup and the drop-off, and frames them both.
        var map: GoogleMap? = null
        // getMapAsync hands the map over through a callback, so the test waits until the callback
        // has run.
        earning.findViewById<MapView>(R.id.google_map).getMapAsync { map = it }
        waitUntil { map != null }
        val from = position(ride, "from")
        val to = position(ride, "to")
        assertEquals(listOf(from, to), markers(map!!).map { it.position })
        // The camera target is the midpoint of the pickup and drop-off, to within 1e-4 degrees;
        // for example, latitudes 48.86 and 48.88 give 48.87.
        assertEquals((from.latitude + to.latitude) / 2, map!!.cameraPosition.target.latitude, 1e-4)
        assertEquals((from.longitude + to.longitude) / 2, map!!.cameraPosition.target.longitude, 1e-4)

        // Back climbs to the history, the overview, then leaves.
        earning.onBackPressed()
        idleFrames()
        assertTrue(earning.findViewById<View>(R.id.rv_ride_list)?.isShown == true)
        earning.onBackPressed()
        idleFrames()
        assertTrue(earning.findViewById<View>(R.id.earning_week_total)?.isShown == true)
        earning.onBackPressed()
        assertTrue(earning.isFinishing)
    }

    @Test
    fun bonusesOpenTheQuestPage() {
        val earning = openMyRides(logIn(ALICE, "alice-pass"))
        waitUntil(20000) { earning.findViewById<View>(R.id.earning_bonuses)?.isShown == true }
        earning.findViewById<View>(R.id.earning_bonuses).performClick()
        val intent = started(WebViewActivity::class.java)
        // The page is chosen by the BONUS ordinal in the url_to_load extra; -1 stands for a
        // missing extra.
        assertEquals(WebViewActivity.CPUrlEnum.BONUS.ordinal, intent.getIntExtra("url_to_load", -1))
        // The started intent is built into a real WebViewActivity to see which URL it loads.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(page.findViewById<ViewGroup>(android.R.id.content).let { root -> webView(root) })
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(TestApp.backend!!.baseUrl + "web/views/driver/quest-dashboard"))
        // The page is loaded with the session token as a Bearer Authorization header.
        assertEquals("Bearer " + SessionManager.sessionToken, web.lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun hardPhaseMenuOpensMyRidesWithoutBonuses() {
        // alice is put in the hard migration phase before logging in, so the flow continues to
        // MigrationPhasesActivity, which gets a longer wait.
        Backend.callOk("POST", "control/migration", """{"driver":"$ALICE","phase":"hard"}""")
        val phases = next(logIn(ALICE, "alice-pass"), 30000)
        assertTrue(phases.toString(), phases is MigrationPhasesActivity)
        waitUntil { phases.findViewById<View>(R.id.onboarding_close_button)?.isShown == true }
        phases.findViewById<View>(R.id.onboarding_close_button).performClick()
        // Closing the phase onboarding shows the app_toolbar, whose menu button openFromMenu taps.
        waitUntil { phases.findViewById<View>(R.id.app_toolbar).isShown }
        val earning = openMyRides(phases)
        assertTrue(earning.intent.getBooleanExtra("IS_HARD_PHASE_KEY", false))
        waitUntil(20000) { earning.findViewById<View>(R.id.earning_week_total)?.isShown == true }
        // In the hard phase the bonuses entry is GONE.
        assertEquals(View.GONE, earning.findViewById<View>(R.id.earning_bonuses).visibility)
    }

    @Test
    fun anOfferClosesMyRidesForTheMap() {
        val earning = openMyRides(logIn(ALICE, "alice-pass"))
        waitUntil(20000) { earning.findViewById<View>(R.id.earning_week_total)?.isShown == true }
        // The driver goes available through the driver API, then the backend sends a ride request;
        // the offer must close My rides.
        Backend.callOk("POST", "drivers/d-alice/set_available", """{"available":true}""", SessionManager.sessionToken)
        Backend.callOk("POST", "control/ride_request", """{"driver":"$ALICE","from":"p-opera"}""")
        waitUntil(30000) { earning.isFinishing }
        val map = started(MapActivity::class.java)
        // Masking with the two flags checks that both are set and ignores any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, map.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    @Test
    fun earningsThatCannotLoadSendTheDriverBackToTheMap() {
        val map = logIn(ALICE, "alice-pass")
        // The backend is stopped after logging in, so only the earnings request fails.
        TestApp.backend!!.stop()
        val earning = openMyRides(map)
        waitUntil(20000) { toasted("Your earnings could not be loaded. Try again later.") }
        started(MapActivity::class.java)
        assertFalse(loadingDialog().isShowing)
        // The overview was never inflated.
        assertTrue(earning.findViewById<View>(R.id.earning_week_total) == null)
    }
}

/** The loading dialog: the one that shows a progress bar. */
private fun loadingDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { hasProgressBar(it.window!!.decorView) }

/**
 * Depth-first search of the view tree for any ProgressBar.
 */
private fun hasProgressBar(view: View): Boolean =
    view is ProgressBar || view is ViewGroup && (0 until view.childCount).any { hasProgressBar(view.getChildAt(it)) }

/**
 * Returns the first WebView found depth first. A branch without one throws, and the parent's
 * runCatching skips that child, so only the root call can end in NoSuchElementException.
 */
private fun webView(view: View): WebView = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).mapNotNull { runCatching { webView(view.getChildAt(it)) }.getOrNull() }.first()
    else -> throw NoSuchElementException()
}

/** The rows of the ride history: a header's day, or a ride's price. */
private fun historyRows(earning: Activity): List<String> {
    // Only the rows the RecyclerView has attached are read, so rows outside the laid-out area are
    // not returned.
    val list = earning.findViewById<RecyclerView>(R.id.rv_ride_list)
    return (0 until list.childCount).map { list.getChildAt(it) }.map {
        // A ride row gives its price; any other row is read as a day header.
        if (it.id == R.id.ride_item_container) it.findViewById<TextView>(R.id.price).text.toString()
        else it.findViewById<TextView>(R.id.earning_item_date).text.toString()
    }
}

/**
 * Locale.US keeps a dot as the decimal separator whatever the phone's locale; for example, amount
 * 12.5 gives €12.50.
 */
private fun euros(o: JsonObject, key: String) = "€%.2f".format(Locale.US, o.getAsJsonObject(key)["amount"].asDouble)

private fun price(ride: JsonObject) = euros(ride, "price")

/**
 * Formatted as street, postcode, city, the way the detail screen shows it.
 */
private fun address(ride: JsonObject, key: String) = ride.getAsJsonObject(key).let { "${it["street"].asString}, ${it["postcode"].asString}, ${it["city"].asString}" }

private fun position(ride: JsonObject, key: String) = ride.getAsJsonObject(key).getAsJsonObject("coordinates")
    .let { LatLng(it["latitude"].asDouble, it["longitude"].asDouble) }

/**
 * Parses the backend's UTC timestamps with milliseconds and a literal Z; other shapes throw
 * ParseException.
 */
private fun date(iso: String): Date = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(iso)

/** The start of the day [days] from today, on the phone. */
private fun startOfDay(days: Int): Date = Calendar.getInstance().apply {
    // Works in the phone's default time zone: startOfDay(0) is today's midnight and startOfDay(-6)
    // is midnight six days ago.
    add(Calendar.DAY_OF_MONTH, days)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * Forty 16 ms steps move the main looper 640 ms forward, running the posted work and frame
 * callbacks due in that time.
 */
private fun idleFrames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

/** A tap on the bar at [x], where the chart draws it. */
private fun tapBar(chart: BarChart, x: Float) {
    // Maps chart x to pixels linearly over the content width, with the axis reaching half a bar
    // beyond the first and last bars; bars at 0 to 6 with width 0.8 span -0.4 to 6.4, so on a 1000
    // px chart without padding x = 3 lands at 500 px.
    val half = chart.data.barWidth / 2
    val xs = chart.data.dataSets[0].values.map { it.x }
    val min = xs.minOrNull()!! - half
    val max = xs.maxOrNull()!! + half
    val left = chart.paddingLeft.toFloat()
    val px = left + (x - min) * (chart.width - chart.paddingRight - left) / (max - min)
    val now = SystemClock.uptimeMillis()
    // A down and an up at the same point, at half the chart's height, make a tap on that bar.
    chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, chart.height / 2f, 0))
    chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, chart.height / 2f, 0))
}

/** What the map stand-in holds: its markers. */
@Suppress("UNCHECKED_CAST")
private fun markers(map: GoogleMap): List<Marker> {
    // Reads the private content field of the map, then its markers list, by reflection; toList
    // returns a copy, so later changes to the map do not alter the result.
    val content = GoogleMap::class.java.getDeclaredField("content").apply { isAccessible = true }.get(map)
    return (content.javaClass.getDeclaredField("markers").apply { isAccessible = true }.get(content) as List<Marker>).toList()
}

/** A phone whose week ends today: its locale starts the week tomorrow. */
private fun weekEndsToday() {
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so tomorrow - 1 indexes the list; if today is
    // Wednesday, tomorrow is 5 and the tag starts weeks on Thursday.
    val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK)
    Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")[tomorrow - 1]))
}

/** The earnings the backend replacement answers the logged-in driver. */
private fun earnings(): JsonObject =
    JsonParser.parseString(Backend.call("GET", "api/driver/earnings", token = SessionManager.sessionToken)).asJsonObject

/** The screen of type [type] the app asked to start, once it has (other screens it asked for are passed over). */
internal fun started(type: Class<*>): Intent {
    // Kept across polls, so a match found once is not lost when a later poll finds the queue
    // empty.
    var found: Intent? = null
    waitUntil {
        // Each poll drains every started intent; if several screens of the type were started, the
        // last one is kept.
        found = found ?: generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .lastOrNull { it.component?.className == type.name }
        found != null
    }
    return found!!
}

/** Taps the side menu's entry [entry] on [screen] and starts the screen of type [type] it asks for. */
internal fun <T : Activity> openFromMenu(screen: Activity, entry: Int, type: Class<T>): T {
    val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
    // A screen carries either a toolbar or an app_toolbar; the menu button is its child
    // ImageButton that shows the navigation icon.
    val toolbar = screen.findViewById<Toolbar>(R.id.toolbar) ?: screen.findViewById(R.id.app_toolbar)
    // Empties the intents this screen has already started, so the screen found after the tap is a
    // new one.
    while (shadowOf(screen).nextStartedActivity != null) Unit
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
        .first { it is ImageButton && it.drawable == toolbar.navigationIcon }.performClick()
    // The drawer slides by scrolling, so it is settled after it opens and again after the entry is
    // tapped.
    settle(drawer)
    screen.findViewById<View>(entry).performClick()
    settle(drawer)
    // The screen is built by Robolectric from the intent the tap started, which the app only
    // requested.
    return Robolectric.buildActivity(type, started(type)).setup().get()
}

/** Whether the app has shown a toast that says [text]. */
internal fun toasted(text: String) = ShadowToast.showedCustomToast(text, R.id.toast_text)

/**
 * My rides is reached through the side menu's earning entry.
 */
private fun openMyRides(screen: Activity) = openFromMenu(screen, R.id.earning_button, EarningActivity::class.java)

/**
 * Steps the looper one frame at a time and calls computeScroll on each step, so the drawer's slide
 * moves forward in test time.
 */
private fun settle(drawer: DrawerLayout) = repeat(40) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    drawer.computeScroll()
}
