package com.melvania.driver.features.earning.domain

import com.torvelix.nucleus.Action

object NavigateToRidesHistory : Action
