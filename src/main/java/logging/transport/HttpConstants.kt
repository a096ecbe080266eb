/*
 * Holds the OkHttp client and JSON media type, created once and reused by HttpTransport for each
 * request.
 */
package logging.transport

import okhttp3.MediaType
import okhttp3.OkHttpClient

object HttpConstants {
    val client: OkHttpClient = OkHttpClient.Builder().build()
    val jsonMediaType = MediaType.parse("application/json; charset=utf-8")
}
