/*
 * Lets a host expose its drawer adapter, or null when it has none.
 */
package com.melvania.driver.module.common

interface MenuAdapterProvider {
    val menuAdapter: MenuAdapter?
}
