package com.melvania.driver.features.earning.domain

import app.arch.nucleus.Action

object NavigateToRidesHistory : Action
