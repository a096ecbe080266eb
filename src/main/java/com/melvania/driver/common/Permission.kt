/*
 * Pairs a permission request code with the granted or denied result.
 */
package com.melvania.driver.common

data class Permission(
    val requestCode: Int,
    val state: PermissionState
)
