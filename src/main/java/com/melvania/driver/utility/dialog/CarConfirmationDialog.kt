/*
 * Dialog that shows one car's name, plate, capacity and thumbnail for the user to confirm.
 * CustomDialog calls fill during onCreate, after the layout is set, which is when the bound views
 * can be found; both answer buttons share one listener, which receives the clicked view.
 */
package com.melvania.driver.utility.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.ui.binding.bindView
import com.melvania.driver.R
import com.melvania.driver.core.model.Car
import com.melvania.driver.module.common.decimalFormat
import com.melvania.driver.utility.image.RoundImageView
import com.torvelix.translations.LocalizedText
import com.torvelix.translations.localize

class CarConfirmationDialog(
        context: Context,
        private val car: Car,
        private val clickListener: View.OnClickListener? = null,
        onCancelListener: DialogInterface.OnCancelListener
) : CustomDialog(context, R.layout.dialog_car_confirmation, "car_confirmation_dialog") {

    private val carItemName: TextView by bindView(R.id.car_item_name)
    private val carItemPlate: TextView by bindView(R.id.car_item_plate)
    private val carItemCapacity: TextView by bindView(R.id.car_item_capacity)
    private val carItemImage: RoundImageView by bindView(R.id.car_item_image)
    private val goodButton: View by bindView(R.id.good_button)
    private val badButton: View by bindView(R.id.bad_button)

    init {
        // Registered at construction so cancelling the dialog reaches the caller.
        setOnCancelListener(onCancelListener)
    }

    override fun fill() {
        carItemName.text = "${car.brand} ${car.model}"
        carItemPlate.text = car.plate
        // Capacity goes through decimalFormat and fills the count placeholder of the localized
        // vehicle_capacity string.
        carItemCapacity.text = context.localize(LocalizedText.StringText(R.string.vehicle_capacity, mapOf("count" to decimalFormat(car.capacity)), null))
        carItemImage.setDefaultImageResource(R.drawable.ic_car_default)
        carItemImage.loadImage(car.thumbnail)

        goodButton.setOnClickListener(clickListener)
        badButton.setOnClickListener(clickListener)
    }
}
