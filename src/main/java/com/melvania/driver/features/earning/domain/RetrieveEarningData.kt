/*
 * External action without data; every dispatch reuses the same object.
 */
package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.ExternalAction

object RetrieveEarningData : ExternalAction
