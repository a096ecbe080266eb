/*
 * Hosts the car-selection screen. onCreate looks up the logged-in coordinator, builds a Dagger
 * component from its component to inject the screen builder, then builds the screen component
 * around the container view and shows it. onDestroy tears the screen down again. Without a
 * logged-in coordinator, the activity sends the user to the splash screen and builds nothing.
 */
package com.melvania.driver.features.selectcar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.module.login.DriverLoggedCoordinator
import javax.inject.Inject

class SelectCarActivity : AppCompatActivity() {

    @Inject
    lateinit var selectCarComponentBuilder: SelectCarComponent.Builder

    private var selectCarComponent: SelectCarComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_car)

        try {
            // A null or wrongly typed result from findChildCoordinator becomes an
            // IllegalStateException, which the catch below handles.
            DaggerSelectCarActivityComponent.builder()
                    .selectCarParentDependencies((App.instance.appComponent.appCoordinator.findChildCoordinator(DriverLoggedCoordinator::class) as? DriverLoggedCoordinator ?: throw IllegalStateException("No logged-in session")).component)
                    .build()
                    .inject(this)
        } catch (e: IllegalStateException) {
            // Returning here leaves selectCarComponentBuilder uninitialized, so nothing after this
            // point may be reached on this path.
            App.instance.appComponent.appCoordinator.launchSplashActivity()
            return
        }

        // The screen component is built and shown on every creation, including when state is being
        // restored.
        if (selectCarComponent == null) {
            val container: CoordinatorLayout = findViewById(R.id.select_car_container)
            // The module receives this activity as its context, which the coordinator later casts
            // to Activity for navigation.
            selectCarComponent = selectCarComponentBuilder.setModule(SelectCarModule(container, this))
                    .build()
            selectCarComponent?.coordinator()?.showSelectCar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers the early-return path, where no screen component exists.
        selectCarComponent?.coordinator()?.removeFromRootView()
        selectCarComponent = null
    }
}
