/*
 * Values the view renders: the loader's visibility and the form content.
 */
package com.melvania.driver.features.ride.orderform.domain

import io.reactivex.Observable

interface OrderFormOutputs {

    val loaderVisibility: Observable<Boolean>

    val content: Observable<String>

}
