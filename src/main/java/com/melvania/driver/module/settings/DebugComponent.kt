/*
 * Dagger component that injects DebugActivity, fed by a DebugParentDependencies instance.
 */
package com.melvania.driver.module.settings

import dagger.Component

@Component(dependencies = [DebugParentDependencies::class], modules = [DebugModule::class])
interface DebugComponent {
    fun inject(activity: DebugActivity)
}
