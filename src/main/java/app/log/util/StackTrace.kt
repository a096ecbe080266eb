/*
 * Provides stack trace helpers: they render a throwable's trace as text, shorten a frame's class
 * name and pick a caller frame by depth.
 */
package app.log.util

import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

private val anonymousClasInNameRegexp = Pattern.compile("(\\$.+)")

/**
 * Returns a string representation of the stack trace
 */
fun Throwable.stackTraceToString(): String {
    val writer = StringWriter(256)
    val pw = PrintWriter(writer, false)
    this.printStackTrace(pw)
    pw.flush()
    return writer.toString()
}

// Extract class name and strip anonymous classes
fun StackTraceElement.simpleClassName(): String {
    var name = className

    // Removes everything from the first '$' to the end, so a.b.Outer$Inner$1 becomes a.b.Outer and
    // then Outer.
    anonymousClasInNameRegexp.matcher(name).takeIf { it.find() }?.let { name = it.replaceAll("") }

    return name
        .substring(name.lastIndexOf('.') + 1)
        .let {
            // Truncate to at most 23 characters
            if (it.length > 23) it.substring(0, 23) else it
        }
}

fun callerStackTraceElement(callDepth: Int): StackTraceElement {
    val stackTrace = Throwable().stackTrace

    // Index 0 is this function's own frame, so callDepth counts frames up from here; a trace that
    // is too short throws IllegalStateException.
    check(stackTrace.size > callDepth) { "Synthetic stacktrace didn't have enough elements: are you using proguard?" }
    return stackTrace[callDepth]
}
