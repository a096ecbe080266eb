/*
 * Dagger component that builds the login graph from LoginModule and parent dependencies, exposing
 * the interactor and presenter and injecting LoginActivity.
 */
package com.melvania.driver.features.auth

import com.melvania.core.swipr.PresenterHolder
import com.melvania.driver.features.auth.domain.LoginInteractor
import com.melvania.driver.features.auth.presentation.LoginPresenter

import dagger.Component

@Component(
    modules = [
        LoginModule::class
    ],
    dependencies = [
        LoginParentDependencies::class
    ]
)
interface LoginComponent : PresenterHolder<LoginPresenter> {

    val interactor: LoginInteractor

    fun inject(activity: LoginActivity)
}
