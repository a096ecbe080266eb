/*
 * The two process visibility states that BackgroundDetector emits on lifecycle events.
 */
package com.melvania.driver.core

enum class BackgroundState {
    BACKGROUND,
    FOREGROUND
}
