package com.melvania.driver.module.surge

/**
 * Module which connects Java (legacy) world to Kotlin
 */
class LegacyHomeModule
