/*
 * Backs ConfigManager with Firebase Remote Config. setDefaultValues and setDebug configure the
 * shared instance and return this for chaining. fetch wraps a remote fetch as an Rx Completable,
 * and fetchAndActivateFeatures activates the fetched values when it succeeds. The getters read the
 * active values and fall back to the installed defaults.
 */
package com.melvania.driver.core.manager.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.torvelix.logging.info
import io.reactivex.Completable

class FirebaseConfigManager : ConfigManager {

    /**
     * Cache lifetime in seconds passed to fetch; 1800 lets values fetched within the last 30
     * minutes be reused without asking the server.
     */
    private var cacheExpiration = DEFAULT_CACHE

    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

  fun activateFeatures() {
    firebaseRemoteConfig.activateFetched()
  }

  override fun fetch(): Completable {
    return Completable.create {
      e ->
        firebaseRemoteConfig.fetch(cacheExpiration.toLong()).addOnCompleteListener({
          task ->
          if (task.isSuccessful) {
            e.onComplete()
          } else {
            // fetchAndActivateFeatures only logs this error, so the previously active values stay
            // in place.
            e.onError(Exception("Fetch features failed"))
          }
        })
    }
  }

  override fun fetchAndActivateFeatures() {
    fetch().subscribe({activateFeatures()}, { info {"Can't fetch feature flags from the server"}})
  }

  override fun getBoolean(flag: String): Boolean {
    return firebaseRemoteConfig.getBoolean(flag)
  }

  override fun getLong(flag: String): Long {
    return firebaseRemoteConfig.getLong(flag)
  }

    fun setDefaultValues(config: AppConfig.DefaultConfig): ConfigManager {
        firebaseRemoteConfig.setDefaults(config)
        return this
    }

  override fun setDebug(debug : Boolean): ConfigManager {
    val configSettings = FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(debug).build()
    firebaseRemoteConfig.setConfigSettings(configSettings)
    return this
  }

  companion object {
    private val DEFAULT_CACHE = 1800
  }
}
