/*
 * Failure reasons for a password update, each mapped to an error toast.
 */
package com.melvania.driver.features.password

enum class UpdatePasswordError {
    UNKNOWN,
    OLD_PASSWORD_INVALID
}
