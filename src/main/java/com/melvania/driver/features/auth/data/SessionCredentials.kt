/*
 * Pairs a session token with a password that may be null.
 */
package com.melvania.driver.features.auth.data

data class SessionCredentials(val token: String, val password: String?)
