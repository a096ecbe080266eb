/*
 * Prints a send result to standard output, only when the debug flag is on, and prints an error
 * text instead if toString throws.
 */
package logging.buffer

import logging.transport.SendResult
import app.log.util.DebugFlag

internal object PrintingLogCallback {
    fun printResult(result: SendResult) {
        if (DebugFlag.isEnabled()) {
            val message = try {
                result.toString()
            } catch (e: Exception) {
                "Log message invocation failed: $e"
            }
            print(message)
            System.out.flush()
        }
    }
}
