/*
 * Posts a text body as JSON to a fixed URL through OkHttp without blocking the caller. The outcome
 * reaches the caller's callback as a SendResult once OkHttp answers.
 */
package logging.transport

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class HttpTransport(private val url: String) : LogTransport {
    class ResponseCallback(private val result: (SendResult) -> Unit) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            result(SendResult.Failure(e))
        }

        /**
         * Any HTTP response counts as Success, including error status codes, and a missing body
         * becomes an empty string.
         */
        override fun onResponse(call: Call, response: Response) {
            val body = response.body()?.string() ?: ""
            result(SendResult.Success(body))
        }
    }

    override fun send(body: String, result: (SendResult) -> Unit) {
        HttpConstants.client.run {
            // Identity encoding asks the server not to compress its response.
            newCall(Request.Builder()
                    .header("Content-Type", "application/json")
                    .header("Accept-Encoding", "identity")
                    .url(url)
                    .post(RequestBody.create(HttpConstants.jsonMediaType, body))
                    .build())
                    .enqueue(ResponseCallback(result))
        }
    }
}
