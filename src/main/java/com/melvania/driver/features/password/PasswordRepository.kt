/*
 * Password operations that report failures as Result values, each typed by its own error enum,
 * rather than as stream errors.
 */
package com.melvania.driver.features.password

import com.melvania.driver.core.api.Result
import io.reactivex.Single

interface PasswordRepository {

    fun forgotPassword(email: String): Single<Result<Unit, ForgotPasswordError>>

    fun updatePassword(driverId: String, oldPassword: String, newPassword: String): Single<Result<Unit, UpdatePasswordError>>

}
