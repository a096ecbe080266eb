package com.melvania.driver.features.migration.offboarding.presentation

import e.d.a.c

/**
 * Singleton with no data; the presenter maps every closeClicked emission to it and matches it with
 * `is`.
 */
internal object CloseClicked : c
