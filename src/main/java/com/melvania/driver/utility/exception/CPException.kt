/*
 * Base exception whose message falls back to the runtime class name when super.message is null.
 */
package com.melvania.driver.utility.exception

open class CPException : Exception() {

    override val message: String
        get() = if (super.message != null) super.message!! else this::class.java.name
}
