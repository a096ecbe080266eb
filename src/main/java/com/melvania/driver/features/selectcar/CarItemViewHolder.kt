/*
 * Binds one car row in the selection list. It fills the name, plate, image and seat count from the
 * car. A tap on the info container pushes that car's id into the shared click subject.
 */
package com.melvania.driver.features.selectcar

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melvania.driver.R
import com.melvania.driver.utility.image.RoundImageView
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize

import io.reactivex.subjects.PublishSubject

class CarItemViewHolder(private val view: View,
                        private val clickSubject: PublishSubject<String>) : RecyclerView.ViewHolder(view), SelectCarItemViewHolder {
    override fun bindView(selectCarItem: SelectCarItem) {
        // Callers must pass only CarItem entries; any other type throws ClassCastException at this
        // cast.
        val carItem = selectCarItem as CarItem

        // The listener is replaced on each bind, so a recycled row emits only the id of the car it
        // currently shows.
        view.findViewById<ConstraintLayout>(R.id.car_info_container).setOnClickListener {
            clickSubject.onNext(
                    carItem.car.id
            )
        }
        // The name is brand then model with one space, for example brand "A" and model "B" give "A
        // B".
        view.findViewById<TextView>(R.id.car_name).text = "${carItem.car.brand} ${carItem.car.model}"
        view.findViewById<TextView>(R.id.car_plate).text = carItem.car.plate
        view.findViewById<RoundImageView>(R.id.car_image).setDefaultImageResource(R.drawable.ic_default_car)
        view.findViewById<RoundImageView>(R.id.car_image).loadImage(carItem.car.thumbnail)
        // The capacity fills the count placeholder as text, for example capacity 4 gives count
        // "4".
        view.findViewById<TextView>(R.id.car_seats_number).text = LocalizedText.StringText(R.string.select_car_seats_text, hashMapOf("count" to carItem.car.capacity.toString()), null).localize(view.context)
    }

    companion object
}
