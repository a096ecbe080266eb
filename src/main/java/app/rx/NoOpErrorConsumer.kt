/*
 * Error handler that swallows every Throwable passed to it.
 */
package app.rx

import io.reactivex.functions.Consumer

/**
 * Ignores all errors
 */
internal object NoOpErrorConsumer : Consumer<Throwable> {
  override fun accept(t: Throwable) {}
}
