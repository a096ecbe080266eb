@file:JvmName("LoggerKt")

package com.torvelix.logging

import com.torvelix.logging.Level.DEBUG
import com.torvelix.logging.Level.ERROR
import com.torvelix.logging.Level.INFO
import com.torvelix.logging.Level.WARNING

/**
 * Log convenience methods.
 */

fun debug(message: () -> Any?) {
    // The lambda is invoked before Logger checks whether any destination accepts the level, so it
    // runs even when nothing is logged.
    Logger.log(DEBUG, messageFromFunction(message))
}

fun info(message: () -> Any?) {
    Logger.log(INFO, messageFromFunction(message))
}

fun info(userInfo: Map<String, Any>, message: () -> Any?) {
    Logger.log(INFO, messageFromFunction(message), extra = userInfo)
}

fun info(throwable: Throwable, message: () -> Any?) {
    Logger.log(INFO, messageFromFunction(message), throwable)
}

fun infoWithData(userInfo: Map<String, Any>, message: () -> Any?) {
    Logger.log(INFO, messageFromFunction(message), extra = userInfo)
}

fun log(message: () -> Any?) {
    Logger.log(INFO, messageFromFunction(message))
}

fun log(message: String) {
    Logger.log(INFO, message)
}

fun log(throwable: Throwable, message: String) {
    Logger.log(INFO, message, throwable)
}

fun warning(message: () -> Any?) {
    Logger.log(WARNING, messageFromFunction(message))
}

fun warning(throwable: Throwable, message: () -> Any?) {
    Logger.log(WARNING, messageFromFunction(message), throwable)
}

fun error(message: () -> Any?) {
    Logger.log(ERROR, messageFromFunction(message))
}

/**
 * userInfo may be null here, which gives the record an empty extra map.
 */
fun error(userInfo: Map<String, Any>?, message: () -> Any?) {
    Logger.log(ERROR, messageFromFunction(message), extra = userInfo)
}

fun error(throwable: Throwable, message: () -> Any?) {
    Logger.log(ERROR, messageFromFunction(message), throwable)
}

fun debug(message: String, vararg args: Any) {
    // depth picks the stack frame supplying file, class, method and line; every form keeps the
    // default, which is the caller of these functions.
    Logger.log(DEBUG, String.format(message, *args))
}

/**
 * A format error throws to the caller here, unlike the lambda forms, whose exceptions become the
 * message text.
 */
fun info(message: String, vararg args: Any) {
    Logger.log(INFO, String.format(message, *args))
}

fun info(userInfo: Map<String, Any>, message: String, vararg args: Any) {
    Logger.log(INFO, String.format(message, *args), extra = userInfo)
}

fun info(throwable: Throwable, message: String, vararg args: Any) {
    Logger.log(INFO, String.format(message, *args), throwable)
}

fun warning(message: String, vararg args: Any) {
    Logger.log(WARNING, String.format(message, *args))
}

fun error(throwable: Throwable, message: String, vararg args: Any) {
    Logger.log(ERROR, String.format(message, *args), throwable)
}

/**
 * Obtain debug text message for logging
 * from supplied function.
 *
 * If exception is throwable from function
 * invocation, is reported as logging text
 * message in place of the one requested.
 */
private fun messageFromFunction(message: () -> Any?) =
        try {
            "${message()}"
        } catch (e: Exception) {
            "Log message invocation failed: $e"
        }
