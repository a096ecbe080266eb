/*
 * Provides the shared lifecycle for app screens. onCreate either redirects to the splash screen or
 * injects dependencies, then runs the post-injection hook. After that it reacts to unsatisfied
 * location settings, inflates the layout, builds the toolbar and an optional drawer menu, and
 * colours the toolbar from driver and destination state before calling init. Resume shows the next
 * queued dialog, wires the bug reporter button and starts watching mock location; pause clears the
 * dialog and stops that watch. Subscriptions made in onCreate live until onDestroy.
 */
package com.melvania.driver.module.common

import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.core.model.State
import com.melvania.driver.core.provider.context.Store
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.features.selectcar.SelectCarActivity
import com.melvania.driver.module.drive.DestinationModeManager
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.service.position.provider.PositionProvider
import com.melvania.driver.supplier.AppSupplierManager
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.melvania.driver.utility.kotlinx.navigate
import com.melvania.driver.utility.reporting.BugReporterManager
import com.torvelix.logging.info
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), ToolBarManipulator, MenuAdapterProvider {

  companion object

  /**
   * Returning true consumes the back press; returning false lets the default back handling run.
   */
  interface BackPressedListener {
    fun handleBackPressed(): Boolean
  }

  @Inject lateinit var sessionStore: Store<SessionCredentials>
  @Inject lateinit var bugReporterManager: BugReporterManager
  @Inject lateinit var dialogManager: DialogManager
  @Inject lateinit var soundManager: SoundManager
  @Inject lateinit var appSupplierManager: AppSupplierManager
  @Inject lateinit var destinationModeManager: DestinationModeManager
  @Inject lateinit var positionInteractor: PositionInteractor
  @Inject lateinit var driverStateManager: DriverStateManager

  /**
   * Only one listener is held at a time; setBackPressedListener replaces it or clears it with
   * null.
   */
  private var backPressedListener: BackPressedListener? = null
  private var toolbar: Toolbar? = null
  /**
   * True only when the inflated layout contains both drawer views; it decides whether menuAdapter
   * is created.
   */
  private var hasMenu: Boolean = false
  /**
   * At most one GPS alert is held, because showGpsAlert dismisses any previous one first.
   */
  private var gpsAlertDialog: CustomDialog? = null
  /**
   * Kept apart from disposables because it lives from onResume to onPause, not for the whole
   * activity.
   */
  private var mockStatusDisposable: Disposable? = null
  private val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Stays null on screens without a drawer, so every menu call here goes through a null-safe call.
   */
  override var menuAdapter: MenuAdapter? = null
  /**
   * The no-argument Handler binds to the creating thread's Looper; toolBarVisibility posts to it.
   */
  val handler = Handler()

  @LayoutRes protected abstract fun getLayoutResourceId(): Int

  /*
  * Hook called before super.onCreate.
  * */
  protected open fun beforeSuperOnCreate() {}

  /*
  * This function will be called right after the dependency injection
  * */
  protected open fun afterDependencyInjection() {}

  /**
   * Called last in onCreate, after the layout, toolbar and menu exist; it is skipped when onCreate
   * returns early.
   */
  protected abstract fun init()

  /**
   * Pressing the dialog's button opens the system location settings in a new task and then
   * dismisses the alert.
   */
  private fun showGpsAlert() {
    hideGPSAlert()
    gpsAlertDialog = DialogUtils.buildGPSAlertDialog(this) {
      val mIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      startActivity(mIntent)
      hideGPSAlert()
    }
    gpsAlertDialog?.show()
  }

  private fun hideGPSAlert() {
    gpsAlertDialog?.dismiss()
    gpsAlertDialog = null
  }

  /**
   * Must run after setContentView, since the toolbar is looked up in the inflated layout.
   */
  private fun initializeToolbar() {
    toolbar = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)
    val supportActionBar: ActionBar? = supportActionBar
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
  }

  private fun changeStatusBarColor(@ColorRes color: Int) {
    window.statusBarColor = ContextCompat.getColor(applicationContext, color)
  }

  /**
   * Each of the three toolbar modes sets a toolbar background drawable plus a matching status bar
   * colour; only the resource values differ.
   */
  private fun setDefaultToolbar() {
    setToolBarBackground(2131034517)
    changeStatusBarColor(2131034470)
  }

  private fun setDestinationModeToolbar() {
    setToolBarBackground(2131034518)
    changeStatusBarColor(2131034471)
  }

  private fun setUnavailableModeToolbar() {
    setToolBarBackground(2131034519)
    changeStatusBarColor(2131034472)
  }

  /**
   * combineLatest emits only once all three sources have emitted, then again on each change.
   * UNAVAILABLE wins over everything; the destination colours need both flags set. For example,
   * UNAVAILABLE with enabled=true and activated=true gives the unavailable toolbar, while
   * ONLINE-like states with enabled=true and activated=false give the default one.
   */
  private fun manageToolBarState() {
    Observables
        .combineLatest(
            driverStateManager.currentState,
            destinationModeManager.enabled,
            destinationModeManager.activated)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { (state, destFlagEnable, destMode:Boolean) ->
          when {
            state == State.UNAVAILABLE -> setUnavailableModeToolbar()
            destFlagEnable -> {
              if (destMode)
                setDestinationModeToolbar()
              else
                setDefaultToolbar()
            }
            else -> setDefaultToolbar()
          }
        }
        .addTo(disposables)
  }

  /**
   * A logged-in driver with no selected car is sent to car selection with the task cleared; a
   * logged-out driver is left in place.
   */
  protected fun checkAsSelectedCar() {
    if (SessionManager.isLogged && !SessionManager.isSelectedCar) {
      navigate(SelectCarActivity::class.java, clearTask = true)
    }
  }

  /**
   * Has no effect on screens without a drawer, because menuAdapter is null there.
   */
  fun lockMenu() {
    menuAdapter?.lock(true)
  }

  fun unlockMenu() {
    menuAdapter?.lock(false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // 1000: location settings resolution request
    if (requestCode == 1000) {
      positionInteractor.start()
    }
  }

  override fun onBackPressed() {
    // A null listener yields null, which is not true, so the default back runs; so does a listener
    // returning false.
    if (backPressedListener?.handleBackPressed() != true)
      super.onBackPressed()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    menuAdapter?.onConfigurationChanged(newConfig)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate and before injection, so no @Inject field may be touched inside
    // this hook.
    beforeSuperOnCreate()
    super.onCreate(savedInstanceState)
    // When the splash has not finished, the rest of onCreate, including injection and init, is
    // skipped.
    if (!SplashActivity.isInitialized) {
      navigate(SplashActivity::class.java, clearTask = true)
      return
    }

    App.instance
        .appComponent
        .inject(this)

    // Only IllegalStateException from the hook is caught, and it finishes the activity; other
    // exceptions propagate.
    try {
      afterDependencyInjection()
    } catch (exception: IllegalStateException) {
      info { "Could not find DriverLoggedCoordinator to create LegacyHomeComponent" }
      finish()
      return
    }

    // Only unsatisfied statuses pass the filter. If a resolution is present, the system dialog
    // opens with code 1000 and onActivityResult restarts positioning. Without one, the in-app GPS
    // alert is shown instead. A failed resolution intent is silently ignored.
    positionInteractor.settingsStatus
        .filter { (areSatisfied) -> !areSatisfied }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          val (_, resolution) = it
          if (resolution != null) {
            try {
              resolution.startResolutionForResult(this@BaseActivity, 1000)
            } catch (ignored: IntentSender.SendIntentException) {
            }
          } else {
            showGpsAlert()
          }
        }
        .addTo(disposables)

    setContentView(getLayoutResourceId())
    hasMenu = findViewById<View?>(R.id.drawer_layout) != null && findViewById<View?>(R.id.left_drawer) != null
    window
        .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    initializeToolbar()
    if (hasMenu) {
      menuAdapter = MenuAdapter(this)
    }
    // Runs after initializeToolbar, because setToolBarBackground only acts on a non-null toolbar.
    manageToolBarState()
    init()
  }

  override fun onDestroy() {
    super.onDestroy()

    // clear disposes every subscription added in onCreate while leaving the container reusable.
    disposables.clear()
  }

  override fun onPause() {
    // The current dialog is dropped here and the next queued one is shown again in onResume.
    dialogManager.clearCurrentDialog()
    unbindFromMockLocationState()
    super.onPause()
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    menuAdapter?.onPostCreate()
  }

  override fun onResume() {
    super.onResume()
    dialogManager.showNextDialog(activity = this)
    bugReporterManager.initBugReporterButton(view = findViewById(R.id.tv_bug_reporter_button))
    bindToMockLocationState()
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  fun setBackPressedListener(backPressedListener: BackPressedListener?) {
    this.backPressedListener = backPressedListener
  }

  open fun setToolBarBackground(@DrawableRes backgroundId: Int) {
    toolbar?.setBackgroundResource(backgroundId)
  }

  /**
   * The logo shows only for an empty title: "" shows the logo, while any non-empty text hides it.
   */
  open fun setToolBarTitle(title: String) {
    toolbar?.let {
      setTitle(title)
      it
          .findViewById<ImageView>(R.id.toolbar_app_logo)
          .visibility = if (title.isEmpty()) VISIBLE else GONE
    }
  }

  /**
   * Has the same effect as setToolBarTitle("") on the title and logo.
   */
  open fun showToolBarWithBrand() {
    toolbar?.let {
      setTitle("")
      it
          .findViewById<View>(R.id.toolbar_app_logo)
          .visibility = VISIBLE
    }
  }

  /**
   * The change is posted rather than applied at once, so isToolBarVisible may still report the old
   * value right after this call.
   */
  override fun toolBarVisibility(visibility: Boolean) {
    handler.post {
      if (visibility) {
        supportActionBar?.show()
      } else {
        supportActionBar?.hide()
      }
    }
  }

  /**
   * Unlike the String overload, a resource title always hides the logo.
   */
  override fun setToolBarTitle(title: Int) {
    toolbar?.let {
      setTitle(title)
      it.findViewById<View>(R.id.toolbar_app_logo).visibility = GONE
    }
  }

  /**
   * Reports false when there is no action bar.
   */
  override val isToolBarVisible: Boolean get() = supportActionBar?.isShowing ?: false

  private fun bindToMockLocationState() {
    val remoteConfig: ConfigManager = (application as App).appComponent.remoteConfig

    // An error is turned into DISABLED and ends the stream instead of reaching subscribe.
    // distinctUntilChanged plus the filter react only on a switch to ENABLED, not on repeats. The
    // remote flag is read at each such switch; when it is set, the logged driver is detached and
    // Login is started with the mock screen on top of it.
    mockStatusDisposable = positionInteractor.mockState
        .onErrorReturn { PositionProvider.MOCK_POSITION_DISABLED }
        .distinctUntilChanged()
        .filter { it == PositionProvider.MOCK_POSITION_ENABLED }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          info { "Mock location activated" }
          if (remoteConfig.getBoolean("ENABLE_MOCKED_GPS_DETECTION")) {
            (App
                .instance
                .appComponent
                .loginNavigator::detachDriverLogged)()

            TaskStackBuilder
                .create(this)
                .addNextIntent(Intent(this, LoginActivity::class.java))
                .addNextIntent(Intent(this, MockLocationActivity::class.java))
                .startActivities()
          }
        }
  }

  private fun unbindFromMockLocationState() {
    // Disposing here pairs with the new subscription created on every resume.
    mockStatusDisposable?.dispose()
  }
}
