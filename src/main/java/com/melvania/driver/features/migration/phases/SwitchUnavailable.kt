package com.melvania.driver.features.migration.phases

import e.d.a.c

/**
 * As an object it has one instance, so every use compares equal.
 */
object SwitchUnavailable : c
