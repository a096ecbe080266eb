/*
 * DiffUtil callback over the adapter's old and new row lists. Two rows are the same item when
 * their types match and their titles or car ids are equal. Their contents are the same when the
 * items compare equal with ==.
 */
package com.melvania.driver.features.selectcar

import androidx.recyclerview.widget.DiffUtil

class SelectCarDifCallback(private val oldList: List<SelectCarItem>, private val newList: List<SelectCarItem>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Types are compared first, so the casts below run only when both rows share a type; a
        // title row never matches a car row.
        return if (oldItem.type != newItem.type) {
            false
        } else when (oldItem.type) {
            SelectCarItem.Type.TITLE -> itemsAreSameTitle(oldItem as TitleItem, newItem as TitleItem)
            SelectCarItem.Type.CAR -> itemsAreSameCar(oldItem as CarItem, newItem as CarItem)
        }
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This uses the items' equals; if their classes don't override it, references are compared
        // and every row is reported as changed.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    private fun itemsAreSameTitle(oldItem: TitleItem, newItem: TitleItem): Boolean {
        return oldItem.title == newItem.title
    }

    private fun itemsAreSameCar(oldItem: CarItem, newItem: CarItem): Boolean {
        // Rows are matched by car id, so a car whose plate changed keeps its row and is rebound
        // rather than removed and reinserted.
        return oldItem.car.id == newItem.car.id
    }

}
