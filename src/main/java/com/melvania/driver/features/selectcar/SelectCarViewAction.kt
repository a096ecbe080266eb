/*
 * Marker type for actions this screen's view sends, as nucleus external actions.
 */
package com.melvania.driver.features.selectcar

import com.torvelix.nucleus.ExternalAction

interface SelectCarViewAction: ExternalAction
