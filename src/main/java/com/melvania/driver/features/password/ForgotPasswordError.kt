/*
 * Failure kinds of a forgot-password request, as PasswordRepositoryImpl maps them.
 */
package com.melvania.driver.features.password

enum class ForgotPasswordError {
    DISABLED,
    UNKNOWN,
}
