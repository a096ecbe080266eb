/*
 * Domain model of a notification whose type is resolved from a server code string.
 */
package com.melvania.driver.features.notifications

data class Notification(val id: String, private val picture: String? = null, val text: String? = null, val type: Type) {
    enum class Type(val code: String) {
        INFORMATION("information"),
        FIRST_RIDER("first_rider"),
        TO_CHECK_RIDE("to_check_ride"),
        TO_CHECK("to_check"),
        REFERRAL("referral"),
        MEETUP_ZONE("meetup_zone"),
        DESTINATION_MODE_NO_RIDE("destination_mode_no_ride"),
        DESTINATION_MODE_AIRPORT_ZONE("destination_mode_airport_zone"),
        DESTINATION_MODE_ADDRESS_REACHED("destination_mode_address_reached"),
        /**
         * Fallback for any code that matches no other entry, not only for the literal back_office
         * code.
         */
        DEFAULT("back_office");

        companion object {

            fun getTypeByCode(code: String): Type {
                // Linear search over all entries, so an unknown or differently cased code such as
                // "Referral" yields DEFAULT.
                return Type.values().firstOrNull { it.code == code } ?: DEFAULT
            }
        }
    }
}
