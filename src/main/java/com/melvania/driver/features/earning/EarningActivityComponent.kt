package com.melvania.driver.features.earning

interface EarningActivityComponent {
    /**
     * Fills the activity's injected fields; onCreate calls it before reading them.
     */
    fun inject(earningActivity: EarningActivity)
}
