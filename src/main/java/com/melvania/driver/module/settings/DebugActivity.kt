/*
 * Screen titled "Debug menu" that edits migration overrides in DevicePreferencesManager and
 * switches the environment held by EnvManager. onCreate injects both managers, then fillList
 * copies the stored values into the views and attaches listeners that write each change straight
 * back. The phase and status overrides are enabled only while the force-migration switch is on.
 * Confirming an environment row stores that environment and ends the process with System.exit(0).
 */
package com.melvania.driver.module.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.config.Env
import com.melvania.driver.config.EnvManager
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.MigrationStatus
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.utility.dialog.CustomDialog
import com.melvania.driver.utility.dialog.DialogUtils
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Inject
import app.ui.binding.bindView

class DebugActivity : AppCompatActivity() {

    private val toolbar by bindView<MaterialToolbar>(R.id.toolbar)
    private val forceMigrationFlow by bindView<SwitchCompat>(R.id.forceMigrationFlow)
    private val migrationPhaseTitle by bindView<TextView>(R.id.migration_phase_title)
    internal val migrationPhaseValue by bindView<TextView>(R.id.migration_phase_value)
    private val migrationStatusTitle by bindView<TextView>(R.id.migration_status_title)
    internal val migrationStatusValue by bindView<TextView>(R.id.migration_status_value)
    private val enableConfirmPassword by bindView<SwitchCompat>(R.id.enableConfirmPassword)
    private val appVersion by bindView<TextView>(R.id.app_version)
    private val envContainer by bindView<LinearLayout>(R.id.env_container)
    private var envSwitchingDialog: CustomDialog? = null

    /**
     * Both lateinit fields are set by inject in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var envManager: EnvManager

    @Inject
    lateinit var devicePreferencesManager: DevicePreferencesManager

    /**
     * Does nothing when no dialog is held; clearing the field keeps a later call from dismissing
     * the same dialog again.
     */
    private fun dismissDialog() {
        envSwitchingDialog?.dismiss()
        envSwitchingDialog = null
    }

    /**
     * Disabled value views do not fire their click listeners, so the phase and status popups open
     * only while the flow is forced.
     */
    private fun enableMigrationParamOverrideElements(enabled: Boolean) {
        migrationPhaseTitle.isEnabled = enabled
        migrationPhaseValue.isEnabled = enabled
        migrationStatusTitle.isEnabled = enabled
        migrationStatusValue.isEnabled = enabled
    }

    /**
     * Views are filled before the listeners are attached, so setting isChecked here does not fire
     * the listeners and write the same values back.
     */
    private fun fillList() {
        setSupportActionBar(toolbar)
        title = "Debug menu"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A null stored value means no override and shows as "Use driver state".
        migrationPhaseValue.text = devicePreferencesManager.getMigrationPhase()?.name ?: "Use driver state"
        migrationStatusValue.text = devicePreferencesManager.getMigrationStatus()?.name ?: "Use driver state"
        enableConfirmPassword.isChecked = devicePreferencesManager.isMigrationConfirmPasswordEnabled()
        appVersion.text = "App version : 1.62.1 |\u00a0162"

        val isMigrationFlowForced = devicePreferencesManager.isMigrationFlowForced
        forceMigrationFlow.isChecked = isMigrationFlowForced
        enableMigrationParamOverrideElements(isMigrationFlowForced)

        // Adds one row per environment. A row's radio button is checked only when its name equals
        // the current env. A tap passes the loop index, so this order must match EnvManager's
        // index lookup.
        Env.getAllEnvNames().forEachIndexed { index, envName ->
            val view = LayoutInflater.from(this).inflate(R.layout.button_env, null)
            view.findViewById<TextView>(R.id.migration_status_title).text = envName
            view.findViewById<RadioButton>(R.id.migration_status_selector).isChecked = envManager.env.envName == envName
            view.setOnClickListener {
                showEnvConfirmationPopup(index)
            }
            envContainer.addView(view)
        }

        forceMigrationFlow.setOnCheckedChangeListener { _, isChecked ->
            devicePreferencesManager.isMigrationFlowForced = isChecked
            enableMigrationParamOverrideElements(isChecked)
        }

        // The menu lists "Use driver state" and then every phase name. A choice is mapped back by
        // its title, so "Use driver state" matches no phase and stores null, which clears the
        // override.
        migrationPhaseValue.setOnClickListener {
            PopupMenu(this, migrationPhaseValue).also { popupMenu ->
                popupMenu.menu.add("Use driver state")
                for (value in MigrationPhase.values()) {
                    popupMenu.menu.add(value.name)
                }
                popupMenu.setOnMenuItemClickListener { item ->
                    val migrationPhase = MigrationPhase.values().firstOrNull { it.name == item.title }
                    devicePreferencesManager.setMigrationPhase(migrationPhase)
                    migrationPhaseValue.text = migrationPhase?.name ?: "Use driver state"
                    return@setOnMenuItemClickListener true
                }
                popupMenu.show()
            }
        }

        // Same scheme as the phase menu, over the MigrationStatus values.
        migrationStatusValue.setOnClickListener {
            PopupMenu(this, migrationStatusValue).also { popupMenu ->
                popupMenu.menu.add("Use driver state")
                for (value in MigrationStatus.values()) {
                    popupMenu.menu.add(value.name)
                }
                popupMenu.setOnMenuItemClickListener { item ->
                    val migrationStatus = MigrationStatus.values().firstOrNull { it.name == item.title }
                    devicePreferencesManager.setMigrationStatus(migrationStatus)
                    migrationStatusValue.text = migrationStatus?.name ?: "Use driver state"
                    return@setOnMenuItemClickListener true
                }
                popupMenu.show()
            }
        }
        enableConfirmPassword.setOnCheckedChangeListener { _, isChecked ->
            devicePreferencesManager.setMigrationConfirmPassword(isChecked)
        }
    }

    /**
     * Dismisses any earlier dialog so that repeated taps don't stack dialogs. On OK, the env is
     * stored via setEnvFromIndex before System.exit(0), since nothing runs after the exit. Any
     * other action only dismisses the dialog.
     */
    internal fun showEnvConfirmationPopup(index: Int) {
        dismissDialog()
        envSwitchingDialog = DialogUtils.buildEnvConfirmationDialog(envManager.getEnvNameFromIndex(index), this) {
            when (it) {
                DialogUtils.DialogAction.OK -> {
                    envManager.setEnvFromIndex(index)
                    System.exit(0)
                }
                else -> {
                    dismissDialog()
                }
            }
        }
        envSwitchingDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)

        // The app component supplies both managers through DebugParentDependencies; injection must
        // come before fillList reads them.
        DaggerDebugComponent.builder()
            .debugParentDependencies(App.instance.appComponent)
            .build()
            .inject(this)

        fillList()
    }

    /**
     * The up arrow enabled in fillList acts as Back; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object
}
