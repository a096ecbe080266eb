/*
 * A stateless singleton ExternalAction that carries no data, so every dispatch shares one
 * instance.
 */
package com.melvania.driver.features.ride.orderform.domain

import com.torvelix.nucleus.ExternalAction

object RetrieveOrderFormData : ExternalAction
