package com.melvania.driver.features.migration.offboarding.presentation

import e.d.a.d_2

/**
 * Shared result that every command in this package returns once its side effects have run.
 */
internal object DoNothing : d_2
