/*
 * Dagger component that injects EarningActivity using parent-provided dependencies.
 */
package com.melvania.driver.features.earning

import dagger.Component

@Component(modules = [EarningActivityModule::class], dependencies = [EarningActivityParentDependencies::class])
interface EarningActivityComponent {
    fun inject(earningActivity: EarningActivity)
}
