/*
 * An inline string wrapper. Its value is private, so callers get no getter.
 */
package com.melvania.driver.features.migration.onboarding.domain

@JvmInline
value class Password(private val value: String)
