/*
 * Contract for list row holders that fill their views from one history item.
 */
package com.melvania.driver.features.earning.presentation

internal interface RidesHistoryItemViewHolder {
  fun bindViews(item: RidesHistoryItem)
}
