/*
 * Asks whether an application with a given package name is installed.
 */
package com.melvania.driver.utility

interface PackageManagerWrapper {

    fun isApplicationInstalled(packageName: String, flags: Int): Boolean
}
