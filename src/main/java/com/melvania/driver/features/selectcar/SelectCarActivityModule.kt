/*
 * Empty Dagger module installed in SelectCarActivityComponent; it adds no bindings.
 */
package com.melvania.driver.features.selectcar

import dagger.Module

@Module
class SelectCarActivityModule
