package com.melvania.driver.module.surge

import dagger.Module

/**
 * Module which connects Java (legacy) world to Kotlin
 */
@Module
class LegacyHomeModule
