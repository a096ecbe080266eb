/*
 * Low-level analytics contract for identifying users, logging string-named events and screens, and
 * resetting.
 */
package com.melvania.driver.utility.tracking

interface Tracker {
    fun identify(traits: Map<String, Any>)
    fun event(event: String, properties: Map<String, Any> = mapOf())
    fun screen(category: String?, name: String)
    fun reset()
}
