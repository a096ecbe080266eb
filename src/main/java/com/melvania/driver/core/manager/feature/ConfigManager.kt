/*
 * Abstraction over a remote feature-flag source: fetch values, activate them, then read flags as
 * booleans or longs.
 */
package com.melvania.driver.core.manager.feature

import io.reactivex.Completable

interface ConfigManager {
  fun setDebug(debug : Boolean): ConfigManager
  fun fetch(): Completable
  fun fetchAndActivateFeatures()
  fun getBoolean(flag: String): Boolean
  fun getLong(flag: String): Long
}
