/*
 * Contract for toggling the toolbar, its menu and the more-info item separately.
 */
package com.melvania.driver.features.migration.phases

interface ToolbarManipulator {
  fun setToolbarVisible(visible: Boolean)
  fun setMenuVisible(visible: Boolean)
  fun setMoreInfoVisible(visible: Boolean)
}
