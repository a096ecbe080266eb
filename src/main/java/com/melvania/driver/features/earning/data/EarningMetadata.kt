package com.melvania.driver.features.earning.data

/**
 * Title and subtitle pair that toEarningMetadata builds from OverviewMetadata.
 */
data class EarningMetadata(val title: String, val subtitle: String)
