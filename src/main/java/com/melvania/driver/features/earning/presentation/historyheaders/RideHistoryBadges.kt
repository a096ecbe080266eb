/*
 * Maps ride flag keys to the string and drawable used to show them as badges, with DEFAULT as the
 * fallback when no entry matches a key.
 */
package com.melvania.driver.features.earning.presentation.historyheaders

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.melvania.driver.R

enum class RideHistoryBadges(
    val key: String,
    @StringRes val label: Int,
    @DrawableRes val background: Int
) {
    CONGESTION_CHARGE(
        key = "congestion_charge",
        label = R.string.congestion_charge,
        background = R.drawable.badge_congestion_charge
    ),
    DEFAULT(
        key = "",
        label = R.string.unknown,
        background = R.drawable.badge_default
    );

    companion object {
        /**
         * Scans values() in declaration order; the first matching key wins, and a miss returns
         * DEFAULT.
         */
        operator fun get(key: String): RideHistoryBadges {
            values().forEach {
                if (it.key == key) return it
            }
            return DEFAULT
        }

        fun has(key: String): Boolean {
            // Counts every match, so this is true only when exactly one entry carries the key.
            return values().count { it.key == key } == 1
        }
    }
}
