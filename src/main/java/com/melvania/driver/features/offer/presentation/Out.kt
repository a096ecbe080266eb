/*
 * Declares the offer screen's output as Rx streams that a view can subscribe to: localized text,
 * address fields, button states, badges, visibility and lock flags, and sound commands. Field,
 * SoundState and BadgeUiModel are sealed, so a `when` over any of them can cover every case
 * without an else branch.
 */
package com.melvania.driver.features.offer.presentation

import androidx.annotation.DrawableRes
import com.melvania.design_system.button.CPButton
import com.melvania.driver.core.manager.SoundManager
import com.torvelix.translations.LocalizedText
import io.reactivex.Observable

interface Out {
    val distance: Observable<LocalizedText>
    val refuseTitle: Observable<LocalizedText>
    val pickupAddress: Observable<Field.Address>
    val dropOffAddress: Observable<Field.Address>
    val acceptBtn: Observable<Field.AcceptBtnUiModel>
    val refusalBtn: Observable<CPButton.State>
    val badges: Observable<List<BadgeUiModel>>
    val hideRefuse: Observable<Boolean>
    val lockInteractions: Observable<Boolean>
    val soundState: Observable<SoundState>

    /**
     * Both cases carry a SoundManager.Sound, so a Stop command names the specific sound it applies
     * to.
     */
    sealed class SoundState {
        data class Ring(val sound: SoundManager.Sound): SoundState()
        data class Stop(val sound: SoundManager.Sound): SoundState()
    }

    sealed class Field {
        data class Address(
            val address: String,
            val visible: Boolean = true
        ) : Field()

        /**
         * Like Address, visible defaults to true, so a caller only sets it to hide the field.
         */
        data class AcceptBtnUiModel(
            val state: CPButton.State,
            val duration: Int,
            val color: Int,
            val visible: Boolean = true
        ) : Field()
    }

    sealed class BadgeUiModel {
        data class Surge(val value: String) : BadgeUiModel()
        data class Product(val name: String, @DrawableRes val background: Int) : BadgeUiModel()
        /**
         * Airport carries no data, so it is a single shared instance rather than a data class.
         */
        object Airport : BadgeUiModel()
    }
}
