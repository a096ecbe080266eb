package com.melvania.driver.features.selectcar

import e.d.a.c

/**
 * Declares no members of its own; everything comes from c.
 */
interface SelectCarViewAction: c
