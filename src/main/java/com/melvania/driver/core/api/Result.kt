package com.melvania.driver.core.api

/**
 * The outcome of a call that reports its failures as values: a value, or an error.
 */
sealed class Result<out T, out E> {
    data class Success<out T>(val value: T) : Result<T, Nothing>()
    data class Failure<out T, out E>(val error: E) : Result<T, E>()
}
