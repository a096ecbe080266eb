/*
 * Converts between minutes, seconds and milliseconds via TimeUnit, each as both a plain function
 * and a Long extension.
 */
package com.melvania.driver.utility

import java.util.concurrent.TimeUnit

fun minToSeconds(duration: Long) = TimeUnit.MINUTES.toSeconds(duration)

/**
 * JvmName keeps each extension from clashing with the top-level function that has the same JVM
 * signature.
 */
@JvmName("minToSecondsOf")
fun Long.minToSeconds() = minToSeconds(this)

fun secondesToMilli(duration: Long) = TimeUnit.SECONDS.toMillis(duration)

/**
 * Truncates: 1999 ms gives 1 s.
 */
fun milliToSeconds(duration: Long) = TimeUnit.MILLISECONDS.toSeconds(duration)

@JvmName("secondesToMilliOf")
fun Long.secondesToMilli() = secondesToMilli(this)

@JvmName("milliToSecondsOf")
fun Long.milliToSeconds() = milliToSeconds(this)
