package com.melvania.driver.features.migration.offboarding.presentation

import e.d.a.c

/**
 * Produced for every openFreeNowClicked emission; the reducer picks launch or install from State.
 */
internal object OpenFreeNowClicked : c
