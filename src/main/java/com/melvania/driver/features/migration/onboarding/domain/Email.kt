/*
 * Inline wrapper around a String so that emails are not mixed up with other strings.
 */
package com.melvania.driver.features.migration.onboarding.domain

@JvmInline
value class Email(val value: String)
