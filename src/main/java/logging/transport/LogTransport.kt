/*
 * Sends a text body and reports success or failure through a callback.
 */
package logging.transport

interface LogTransport {
    fun send(body: String, result: (SendResult) -> Unit)
}
