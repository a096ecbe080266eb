/*
 * Declares the single input the banner presenter receives: banner clicks.
 */
package com.melvania.driver.features.migration.banner

import io.reactivex.Observer

interface BannerInputs {
    val bannerClicked: Observer<Unit>
}
