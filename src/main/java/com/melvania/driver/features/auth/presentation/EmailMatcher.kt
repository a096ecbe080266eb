package com.melvania.driver.features.auth.presentation

import android.util.Patterns

object EmailMatcher {
    fun match(email: String): Boolean {
        // A non-empty address of the form name@domain.tld; "driver@" or "driver.com" are rejected.
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
