/*
 * An Action that carries a single flag for loading indicator visibility.
 */
package com.melvania.driver.features.migration.phases

import com.torvelix.nucleus.Action

data class SetStateLoadingVisibility(val visible: Boolean) : Action
