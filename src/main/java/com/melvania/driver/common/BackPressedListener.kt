package com.melvania.driver.common

/**
 * while BackPressedListener interface used to intercept back pressed
 * @return true if back pressed consumed
 * */
interface BackPressedListener {
    /**
     * Return false to let the back press go on to the next handler.
     */
    fun onBackPressed(): Boolean
}
