/*
 * An internal action with no payload; the object itself is the whole signal.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.InternalAction

object ShowUrlsError : InternalAction
