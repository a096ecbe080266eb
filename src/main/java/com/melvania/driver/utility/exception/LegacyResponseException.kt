/*
 * Exception tied to a Type that pairs a server error text with a string resource for the
 * user-facing message. getErrorByContent strips double quotes from the given text and compares it
 * exactly with each constant's errorContent, falling back to UNSUPPORTED when nothing matches. The
 * exception's message is the type's constant name, not the error text.
 */
package com.melvania.driver.utility.exception

import androidx.annotation.StringRes

import com.melvania.driver.R

import java.io.IOException

class LegacyResponseException : CPException() {

    /**
     * Defaults to UNSUPPORTED until a specific type is assigned.
     */
    private var type: Type = Type.UNSUPPORTED

    /**
     * Reports the constant name, e.g. "RIDE_END_TOO_SOON", rather than its errorContent.
     */
    override val message: String
        get() = type.name

    /**
     * errorContent is the raw text to match; messageReference is the string resource to display,
     * and several types share the generic not-responding message.
     */
    enum class Type constructor(val errorContent: String, @StringRes val messageReference: Int) {

        RIDE_END_TOO_SOON("ride end too soon",     R.string.ride_end_too_soon_message),

        CANCEL_BOOKING_BEFORE_DATE("cannot cancel booking before date", R.string.cancel_booking_before_date_message),

        NO_USER_CANCEL_FOR_BOOKINGS("no user cancel for bookings", R.string.no_user_cancel_for_bookings_message),

        DISABLED("disabled",                            R.string.app_not_responding_message),

        OLD_PASSWORD_DOES_NOT_MATCH("old password does not match", R.string.password_changing_error_content),

        DRIVER_TOO_FAR_TO_WAIT("Driver too far", R.string.app_not_responding_message),

        NO_SUCH_CAR("no such car", R.string.no_such_car_message),

        CAR_ALREADY_TAKEN("car already taken", R.string.car_already_taken),

        MISSING_PARAMETER("missing parameter", R.string.missing_parameter_message),

        INVALID_DRIVER_EMAIL("invalid email", R.string.invalid_body_message),

        UNAUTHORIZED("Unauthorized", R.string.app_not_responding_message),

        UNKNOWN_ERROR("unknown error",                  R.string.unknown_error_message),

        UNSUPPORTED("", R.string.app_not_responding_message); // fallback when no error content matches

        companion object {
            @Throws(IOException::class)
            fun getErrorByContent(content: String): Type{
                // Matching is exact and case-sensitive after every double quote is removed, so
                // "\"no such car\"" resolves to NO_SUCH_CAR, while "No such car" yields
                // UNSUPPORTED.
                return Type.values().find { it.errorContent == content.replace("\"","") } ?: UNSUPPORTED
            }
        }
    }
}
