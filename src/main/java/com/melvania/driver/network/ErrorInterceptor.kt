package com.melvania.driver.network

import com.melvania.driver.core.api.ApiException
import com.melvania.driver.core.api.ApiServerException
import com.melvania.driver.core.api.ApiTooManyRequestsException
import com.melvania.driver.core.api.ApiUnauthorizedException
import com.melvania.driver.core.api.NetworkException
import com.melvania.driver.core.dto.api.ApiErrorDto
import com.melvania.driver.utility.exception.LegacyResponseException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStreamReader

/**
 * Interceptor designed to detect errors and convert them into relevant [Throwable].
 */
internal class ErrorInterceptor(
    private val gson: Gson
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val response = try {
            chain.proceed(originRequest)
        } catch (e: IOException) {
            // Any transport failure reaches callers as NetworkException and the original
            // IOException is dropped.
            throw NetworkException()
        }

        // WARNING: Due to the fact that stream can only be red one time, we need to keep the content in a variable
        // to be able to transform it back into a new response body. But, we should find another way when
        // we'll need to deal with big response body as it could result in an OutOfMemoryException
        val bodyAsString = response.body()?.string().orEmpty()

        // Legacy error, detected from the body content
        checkLegacyError(response.code(), bodyAsString)

        // API error, detected from the status code
        if (!response.isSuccessful) {
            // The body was consumed by string() above, so the saved text is wrapped in a fresh
            // body for parsing.
            checkApiError(response.code(), ResponseBody.create(response.body()?.contentType(), bodyAsString))
        }

        // Return with a body
        return response.newBuilder()
            .body(ResponseBody.create(response.body()?.contentType(), bodyAsString))
            .build()
    }

    @Throws(ApiException::class)
    private fun checkLegacyError(responseCode: Int, responseString: String) {
        // A 401 is thrown here before the body is parsed, so the 401 branch in checkApiError is
        // not reached for that status. As an application interceptor, this sees the 401 only after
        // the authenticator has given up.
        if (responseCode == 401) {
            throw ApiUnauthorizedException(
                ApiErrorDto("Unauthorized", "Unauthorized", 401),
                401
            )
        } else {
            // Legacy errors are matched on body content whatever the status, so even a 2xx
            // response with a matching body throws. The DTO always carries 403 while statusCode
            // keeps the real code.
            val error = LegacyResponseException.Type.getErrorByContent(responseString)
            if (error != LegacyResponseException.Type.UNSUPPORTED)
                throw ApiServerException(
                    ApiErrorDto(error.errorContent, error.name, 403),
                    responseCode
                )
        }
    }

    // Bodies that cannot be parsed as an API error are ignored
    @Throws(ApiException::class)
    private fun checkApiError(responseCode: Int, body: ResponseBody) {
        try {
            // A body that is not valid JSON throws JsonParseException, which is caught below, and
            // the response is then returned as is.
            val errorDto: ApiErrorDto = gson.fromJson(InputStreamReader(body.byteStream(), "UTF-8"), ApiErrorDto::class.java)
                ?: return
            // Every error body that parses throws; 5xx and any other non-success code both become
            // ApiServerException.
            when {
                responseCode == 401 -> throw ApiUnauthorizedException(
                    errorDto,
                    statusCode = responseCode
                )
                responseCode == 429 -> throw ApiTooManyRequestsException(
                    errorDto,
                    statusCode = responseCode
                )
                responseCode in 500..599 -> throw ApiServerException(
                    errorDto,
                    statusCode = responseCode
                )
                else -> throw ApiServerException(
                    errorDto,
                    statusCode = responseCode
                )
            }
        } catch (jsonException: JsonParseException) {
        }
    }
}
