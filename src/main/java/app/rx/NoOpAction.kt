package app.rx

import io.reactivex.functions.Action

/**
 * Doesn't do anything
 */
internal object NoOpAction : Action {
  /**
   * Completion is ignored, so the observer is never completed.
   */
  override fun run() {}
}
