/*
 * Marker interface with no members; implementers gain only the type itself.
 */
package com.melvania.driver.common

interface CoordinatorComponent
