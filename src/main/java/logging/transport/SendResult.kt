/*
 * Send outcome, holding the response text on success or the caught exception on failure.
 */
package logging.transport

sealed class SendResult {
    data class Success(val value: String) : SendResult()
    data class Failure(val error: Exception) : SendResult() {
        override fun toString(): String = "Error(error=$error)"
    }
}
