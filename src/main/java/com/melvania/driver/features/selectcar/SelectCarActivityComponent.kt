/*
 * Dagger component that injects SelectCarActivity, taking its bindings from
 * SelectCarParentDependencies.
 */
package com.melvania.driver.features.selectcar

import dagger.Component

@Component(modules = [SelectCarActivityModule::class], dependencies = [SelectCarParentDependencies::class])
interface SelectCarActivityComponent {

    fun inject(selectCarActivity: SelectCarActivity)
}
