package com.melvania.driver.module.drive

/**
 * Names that tell apart the schedulers injected into the home screen: both have the same type.
 */
object DriverIoC {
    const val IO_SCHEDULER = "io_scheduler"
}

/**
 * Name of the main-thread scheduler of this package (not RxAndroid's class of the same name).
 */
object AndroidSchedulers {
    const val MAIN = "android_main_scheduler"
}
