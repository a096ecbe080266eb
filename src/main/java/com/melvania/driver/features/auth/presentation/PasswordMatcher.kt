/*
 * Accepts a password only when it has at least six characters, so a five-character password fails.
 */
package com.melvania.driver.features.auth.presentation

object PasswordMatcher {
    fun match(password: String): Boolean {
        return password.isNotEmpty() && password.length > 5
    }
}
