package com.melvania.driver.core.api

import com.melvania.driver.core.dto.api.ApiErrorDto
import java.io.IOException

/**
 * An error answer of the API, with the error body it carried and the HTTP status. It is an
 * IOException so that OkHttp hands it on from the interceptor to the caller.
 */
open class ApiException(val error: ApiErrorDto, val statusCode: Int) : IOException(error.message)

class ApiServerException(error: ApiErrorDto, statusCode: Int) : ApiException(error, statusCode)

class ApiUnauthorizedException(error: ApiErrorDto, statusCode: Int) : ApiException(error, statusCode)

class ApiTooManyRequestsException(error: ApiErrorDto, statusCode: Int) : ApiException(error, statusCode)

/**
 * The request did not reach the API or its answer was lost.
 */
class NetworkException : IOException()
