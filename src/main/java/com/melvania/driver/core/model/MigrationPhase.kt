/*
 * Three phases, whose ordinals follow declaration order, which sets compareTo.
 */
package com.melvania.driver.core.model

enum class MigrationPhase {SOFT, HARD, SUNSET}
