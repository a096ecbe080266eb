/*
 * A one-method callback that EarningModule hands to the coordinator and on to every display
 * module.
 */
package com.melvania.driver.features.earning

interface EarningViewHolderToolbarEventListener {

    fun notifyBackPressed()
}
