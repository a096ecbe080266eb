/*
 * Empty Dagger module; the component's bindings come from its dependencies.
 */
package com.melvania.driver.features.earning

import dagger.Module

@Module
class EarningActivityModule
