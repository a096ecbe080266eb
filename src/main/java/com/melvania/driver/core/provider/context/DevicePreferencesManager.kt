/*
 * Keeps device-wide settings (an email, the migration phase and status, and a few on/off flags) in
 * one preferences file through the save and restore helpers inherited from
 * AbstractSharedPreferencesManager. One shared instance lives in the companion object: init must
 * run exactly once with a Context, and only after that does getInstance return it, otherwise it
 * throws. Enum values are stored by their constant name and parsed back with valueOf. Most flags
 * are written with saveFieldSet and read with getBoolField, but the onboarding flag is judged only
 * by whether its key exists.
 */
package com.melvania.driver.core.provider.context

import android.content.Context
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.MigrationStatus

class DevicePreferencesManager : AbstractSharedPreferencesManager() {
    /**
     * Volatile so that a thread calling getInstance sees the true value written by init on another
     * thread.
     */
    @Volatile
    private var isInitialized = false

    override fun getFileKey(): String = PREFERENCES_FILE_KEY

    fun saveEmail(email: String) {
        saveField(EMAIL_KEY, email)
    }

    fun restoreEmail(): String? {
        return restoreField(EMAIL_KEY)
    }

    fun setMigrationPhase(phase: MigrationPhase?) {
        // Stores the constant's name, so a phase constant named X is saved as the string "X" and
        // read back by getMigrationPhase.
        saveField(MIGRATION_PHASE_KEY, phase?.name)
    }

    fun getMigrationPhase(): MigrationPhase? {
        // Returns null when nothing is stored; valueOf throws IllegalArgumentException if the
        // stored text is no longer the name of a MigrationPhase constant.
        return restoreField(MIGRATION_PHASE_KEY)?.let { MigrationPhase.valueOf(it) }
    }

    fun setMigrationStatus(status: MigrationStatus?) {
        saveField(MIGRATION_STATUS_KEY, status?.name)
    }

    fun getMigrationStatus(): MigrationStatus? {
        return restoreField(MIGRATION_STATUS_KEY)?.let { MigrationStatus.valueOf(it) }
    }

    var isMigrationFlowForced: Boolean
        set(isMigrationFlowForced) {
            saveFieldSet(FORCE_MIGRATION_FLOW_KEY, isMigrationFlowForced)
        }
        get() {
            return getBoolField(FORCE_MIGRATION_FLOW_KEY)
        }

    fun setMigrationConfirmPassword(isMigrationConfirmPassword: Boolean) {
        saveFieldSet(MIGRATION_CONFIRM_PASSWORD_KEY, isMigrationConfirmPassword)
    }

    fun isMigrationConfirmPasswordEnabled(): Boolean {
        return getBoolField(MIGRATION_CONFIRM_PASSWORD_KEY)
    }

    fun setRideFlowTooltipDrawerStatus(isRideFlowDrawerTooltipSeen: Boolean) {
        saveFieldSet(ENABLE_RIDE_FLOW_DRAWER_TOOLTIP_KEY, isRideFlowDrawerTooltipSeen)
    }

    fun isRideFlowTooltipDrawerSeen(): Boolean = getBoolField(ENABLE_RIDE_FLOW_DRAWER_TOOLTIP_KEY)

    /**
     * Only the key's presence counts, so any stored value means seen, and sawOnboardingTutorial is
     * the call that sets it.
     */
    fun isOnboardingTutorialSeen(): Boolean = containsField(ONBOARDING_TUTORIAL_SEEN_KEY)

    fun sawOnboardingTutorial() = saveField(ONBOARDING_TUTORIAL_SEEN_KEY, "true")

    companion object {
        private const val PREFERENCES_FILE_KEY = "com.melvania.driver.preferences.secure.final"
        private const val EMAIL_KEY = "com.melvania.driver.preferences.secure.EMAIL_KEY"
        private const val MIGRATION_PHASE_KEY = "com.melvania.driver.preferences.secure.MIGRATION_PHASE_KEY"
        private const val MIGRATION_STATUS_KEY = "com.melvania.driver.preferences.secure.MIGRATION_STATUS_KEY"
        private const val FORCE_MIGRATION_FLOW_KEY = "com.melvania.driver.preferences.secure.FORCE_MIGRATION_FLOW_KEY"
        private const val MIGRATION_CONFIRM_PASSWORD_KEY =
            "com.melvania.driver.preferences.secure.MIGRATION_CONFIRM_PASSWORD_KEY"
        private const val ENABLE_RIDE_FLOW_DRAWER_TOOLTIP_KEY =
            "com.melvania.driver.preferences.secure.ENABLE_RIDE_FLOW_DRAWER_TOOLTIP_KEY"
        private const val ONBOARDING_TUTORIAL_SEEN_KEY =
            "com.melvania.driver.preferences.secure.ONBOARDING_TUTORIAL_SEEN_KEY"

        // Created together with the companion object, so init and getInstance always hand out this
        // same object.
        private val instance = DevicePreferencesManager()

        // Must be called exactly once before getInstance; a second call throws
        // IllegalStateException.
        fun init(context: Context): DevicePreferencesManager {
            if (instance.isInitialized) {
                throw IllegalStateException("You can't initialize this class twice")
            } else {
                instance.initialize(context)
                // Set only after initialize returns, so if initialize throws, the instance stays
                // uninitialized and init can be called again.
                instance.isInitialized = true
            }
            return instance
        }

        fun getInstance(): DevicePreferencesManager {
            if (instance.isInitialized) {
                return instance
            } else {
                throw IllegalStateException("You must call init method first")
            }
        }
    }

}
