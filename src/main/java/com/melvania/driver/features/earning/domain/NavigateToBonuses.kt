/*
 * Payload-free external action; as an object, every dispatch shares one instance.
 */
package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.ExternalAction

object NavigateToBonuses : ExternalAction
