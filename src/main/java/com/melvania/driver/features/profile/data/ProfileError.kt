/*
 * Profile failures, where any thrown error is wrapped as Unknown.
 */
package com.melvania.driver.features.profile.data

sealed class ProfileError {
  data class Unknown(val throwable: Throwable): ProfileError()
}
