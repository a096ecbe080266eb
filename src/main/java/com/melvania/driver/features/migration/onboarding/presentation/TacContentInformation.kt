/*
 * Whether the terms section shows, and whether acceptance is automatic (false by default).
 */
package com.melvania.driver.features.migration.onboarding.presentation

data class TacContentInformation(val visible : Boolean,
                                 val autoAccept : Boolean = false)
