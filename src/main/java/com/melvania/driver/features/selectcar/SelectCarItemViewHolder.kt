/*
 * Binding contract that the adapter casts every view holder to before passing it a row.
 */
package com.melvania.driver.features.selectcar

interface SelectCarItemViewHolder {

    fun bindView(item: SelectCarItem)
}
