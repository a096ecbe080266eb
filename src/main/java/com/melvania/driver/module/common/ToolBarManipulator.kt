/*
 * Toolbar operations a host exposes: read visibility, set a title resource, show or hide.
 */
package com.melvania.driver.module.common

import androidx.annotation.StringRes

interface ToolBarManipulator {

    val isToolBarVisible: Boolean

    fun setToolBarTitle(@StringRes title: Int)

    fun toolBarVisibility(isVisible: Boolean)
}
