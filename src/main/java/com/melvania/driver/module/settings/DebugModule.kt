/*
 * Dagger module used by DebugComponent; it declares no bindings.
 */
package com.melvania.driver.module.settings

import dagger.Module

@Module
class DebugModule
