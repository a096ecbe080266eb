/*
 * Parcelable base state class that reports zero from describeContents by default.
 */
package com.melvania.core.swipr2

import android.os.Parcelable

abstract class SwiprState : Parcelable {

    override fun describeContents(): Int = 0

    companion object
}
