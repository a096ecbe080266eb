/*
 * Holds the login screen's state and events as Rx subjects: code feeds values in and a view
 * subscribes. The BehaviorSubjects (email, field-error and loading visibility) replay their latest
 * value to each new subscriber, so a view that re-subscribes sees the current state. The
 * PublishSubjects carry one-off events such as error messages, dialogs and navigation, and reach
 * only subscribers present when they are emitted.
 */
package com.melvania.driver.features.auth.presentation

import com.melvania.core.swipr.ViewState

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class LoginViewModel : ViewState {
    val errorMsg = PublishSubject.create<Int>()
    val email = BehaviorSubject.create<String>()
    val emailErrorVisible = BehaviorSubject.create<Boolean>()
    val passwordErrorVisible = BehaviorSubject.create<Boolean>()
    val loadingVisible = BehaviorSubject.create<Boolean>()
    val disconnectionDialogVisible = PublishSubject.create<Boolean>()
    val disableDialogVisible = PublishSubject.create<Boolean>()
    val navigateToBecomeDriverView = PublishSubject.create<Any>()
    val navigateToSplashScreenView = PublishSubject.create<Any>()
    val navigateToUpdatePasswordView = PublishSubject.create<String>()
    val navigateToSelectCarView = PublishSubject.create<Unit>()
    val navigateToMapView = PublishSubject.create<Unit>()

    init {
        // Subject created but never stored
        PublishSubject.create<Any>()
    }

    val navigateToSignContract = PublishSubject.create<String>()
}
