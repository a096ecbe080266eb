package com.melvania.driver.features.ride.home.domain

import e.d.a.c

/**
 * Actions sent from the home screen, AcknowledgeNotification being one of them.
 */
interface HomeViewAction : c
