package com.melvania.driver.common

/**
 * while PermissionListener interface used to intercept permission request result to consume it
 * @return true if permission was consumed
 * */
interface PermissionListener {
    /**
     * Return false so the result still reaches the other listeners.
     */
    fun onRequestPermissionsResult(permission: Permission): Boolean
}
