/*
 * The two outcomes a permission request result can take here.
 */
package com.melvania.driver.common

enum class PermissionState {
    GRANTED,
    DENIED
}
