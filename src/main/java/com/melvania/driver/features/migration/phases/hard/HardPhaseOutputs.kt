/*
 * Output contract for the hard phase screen: a stream of explanation texts.
 */
package com.melvania.driver.features.migration.phases.hard

import com.torvelix.translations.LocalizedText
import io.reactivex.Observable

interface HardPhaseOutputs {
  val explanation: Observable<LocalizedText>
}
