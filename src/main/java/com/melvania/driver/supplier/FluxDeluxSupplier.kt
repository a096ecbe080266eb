/*
 * Sets up structured logging. Enrichers add context, device and user data to each record, and
 * destinations write to Logcat in debug builds and to a buffered remote logger when config enables
 * it. The constructor wires the upload triggers and starts following the background state.
 * appCreated then configures the Logger. userConnected and userDisconnected change the user id
 * that the shared processor adds to records logged afterwards.
 */
package com.melvania.driver.supplier

import android.annotation.SuppressLint
import android.content.Context
import com.melvania.driver.config.Env
import com.melvania.driver.core.BackgroundState
import com.melvania.driver.core.BackgroundStateHolder
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.features.profile.data.Profile
import com.melvania.fluxdelux.android.logger.LogcatLogger
import com.melvania.fluxdelux.android.formatter.JsonLogFormatter
import com.melvania.fluxdelux.android.processor.ContextMetadataEnricher
import com.melvania.fluxdelux.android.processor.DeviceMetadataEnricher
import com.torvelix.logging.Level
import com.torvelix.logging.Logger
import logging.buffer.BufferedLogger
import app.log.trigger.CompositeStrategy
import app.log.trigger.SwitchStrategy
import app.log.trigger.TimerStrategy
import app.log.trigger.ToggleState
import app.log.trigger.TriggerStrategy
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult") // For the subscribe
class FluxDeluxSupplier(
    private val env: Env,
    private val configManager: ConfigManager,
    backgroundStateHolder: BackgroundStateHolder,
    private val isDebug: Boolean
) : AppSupplier {

    /**
     * The background-state subscription below toggles this value, and SwitchStrategy watches it.
     */
    private val backgroundStateObservable = ToggleState()
    /**
     * This one instance is both registered as a processor and updated by the user hooks, so a
     * change to idpId affects every record logged afterwards.
     */
    private val userInfoProcessor = UserInfoProcessor()
    private val logStashTriggerStrategy: TriggerStrategy

    init {
        // The subscription starts at construction, before appCreated runs, and this class never
        // disposes it.
        backgroundStateHolder.backgroundState.subscribe {
            backgroundStateObservable.setEnabled(it == BackgroundState.BACKGROUND)
        }
        val switchStrategy = SwitchStrategy(backgroundStateObservable)
        // Logs are sent on a timer, on background switches, or after a record count. Both config
        // values are read once, at construction, so later config changes are ignored. The
        // interval is in seconds (default 30); the timer takes milliseconds.
        logStashTriggerStrategy = CompositeStrategy(
            listOf(
                TimerStrategy(TimeUnit.SECONDS.toMillis(configManager.getLong("LOG_TIME_INTERVAL"))),
                switchStrategy,
                QuantityTriggerStrategy(configManager.getLong("LOG_QUEUE_SIZE"))
            )
        )
    }

    override fun appCreated(applicationContext: Context) {
        Logger.configure {
            addProcessor {
                ContextMetadataEnricher(applicationContext)
            }
            addProcessor {
                DeviceMetadataEnricher()
            }
            addProcessor {
                userInfoProcessor
            }
            if (isDebug) {
                addDestination {
                    LogcatLogger(formatter = JsonLogFormatter(userInfoOnly = true))
                }
            }
            // Read when appCreated runs. If it is false, no remote destination is added and
            // logStashTriggerStrategy is never attached to a logger.
            if (configManager.getBoolean("IS_LOGGING_ENABLED")) {
                addDestination {
                    // Records below INFO are not buffered for upload.
                    BufferedLogger(
                        env.logstashUrl, Level.INFO,
                        triggerStrategy = logStashTriggerStrategy
                    )
                }
            }
        }
    }

    override fun userConnected(profile: Profile) {
        userInfoProcessor.idpId = profile.id
    }

    override fun userDisconnected() {
        userInfoProcessor.idpId = null
    }
}
