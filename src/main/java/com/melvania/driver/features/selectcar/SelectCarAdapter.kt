/*
 * Feeds the car-selection rows into a RecyclerView. Each item's Type ordinal becomes its view
 * type, and onCreateViewHolder uses that to pick a car or title holder. List replacements go
 * through DiffUtil, so only changed rows are updated. Clicks from car rows leave the adapter
 * through clickEvent.
 */
package com.melvania.driver.features.selectcar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvania.driver.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SelectCarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every CarItemViewHolder receives this subject, so clicks from any row arrive on one stream;
     * clickEvent exposes it only as an Observable.
     */
    private val clickSubject: PublishSubject<String> = PublishSubject.create()
    val clickEvent: Observable<String> = clickSubject

    private var itemsList: List<SelectCarItem> = emptyList()

    override fun getItemCount(): Int = itemsList.size

    override fun getItemViewType(position: Int): Int = itemsList[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast throws ClassCastException unless the holder built in onCreateViewHolder
        // implements SelectCarItemViewHolder.
        val itemViewHolder = holder as SelectCarItemViewHolder
        itemViewHolder.bindView(itemsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SelectCarItem.Type.CAR.ordinal -> {
                CarItemViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_select_car, parent, false),
                        clickSubject
                )
            }
            SelectCarItem.Type.TITLE.ordinal -> {
                TitleItemViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_select_car_title, parent, false)
                )
            }
            else -> {
                // Reached only for an ordinal other than CAR or TITLE, which getItemViewType
                // cannot return while Type has just these two values.
                throw IllegalArgumentException("Wrong type of view")
            }
        }
    }

    fun setNewCarItemsList(newItemsList: List<SelectCarItem>) {
        // The diff is computed against the old list on the calling thread, and itemsList is
        // swapped before dispatch so that rebinding reads the new items.
        val result = DiffUtil.calculateDiff(SelectCarDifCallback(itemsList, newItemsList))
        itemsList = newItemsList
        result.dispatchUpdatesTo(this)
    }
}
