/*
 * Local default values for remote feature flags, kept as a string-keyed map of booleans and
 * integers that a config manager can install as fallbacks.
 */
package com.melvania.driver.core.manager.feature

object AppConfig {

  open class DefaultConfig : HashMap<String, Any>() {
    /**
     * Adding a flag that already exists overwrites its value, as any map put does.
     */
    fun addConfig(flag: String, value: Any) {
      this[flag] = value
    }
  }

  val defaults = object : DefaultConfig() {
    init {
      addConfig("ENABLE_MOCKED_GPS_DETECTION", false)
      addConfig("ENABLE_BUG_REPORT", false)
      addConfig("ENABLE_ZENDESK", false)
      addConfig("ENABLE_BONUS_MENU", false)
      addConfig("IS_LOGGING_ENABLED", false)
      addConfig("LOG_TIME_INTERVAL", 30)
      addConfig("LOG_QUEUE_SIZE", 20)
      addConfig("IS_PAYMENT_ENABLED_LOCAL", true)
      addConfig("ENABLE_SUNSET_MIGRATION", false)
    }
  }
}
