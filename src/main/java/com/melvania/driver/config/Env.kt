/*
 * Lists the backend environments the app can target, each with a display name, API host, web view
 * address, log intake address and a flag for whether a debug picker may offer it. EnvManager holds
 * the selected entry and reads its hosts. When EnvManager.backend is set, it overrides the log
 * address here and the hosts that EnvManager reads. getAllEnvNames gives the names a debug list
 * shows, in declaration order.
 */
package com.melvania.driver.config

/**
 * logstashUrl is a plain constructor parameter rather than a property, so the public logstashUrl
 * below can add the local backend override without a name clash.
 */
enum class Env(
    val envName: String,
    val apiServer: String,
    val webViewUrl: String,
    logstashUrl: String,
    val availableForDebug: Boolean
) {
    /**
     * Each entry passes all five constructor values by name. The strings are used exactly as
     * written, with no trailing slash added or removed.
     */
    STAGING(
        envName = "Staging",
        apiServer = "https://api.staging.example",
        webViewUrl = "https://web.staging.example",
        logstashUrl = "https://logs.test.example/mobile/v1/integration",
        availableForDebug = true
    ),
    SHADOW(
        envName = "Shadow",
        apiServer = "https://api.shadow.example",
        webViewUrl = "https://web.shadow.example",
        logstashUrl = "https://logs.test.example/mobile/v1/integration",
        availableForDebug = true
    ),
    STAGING_B2C(
            envName = "Integration - B2C",
            apiServer = "https://api-b2c.integration.example",
            webViewUrl = "https://web-b2c.integration.example",
            logstashUrl = "https://logs.test.example/mobile/v1/integration",
            availableForDebug = true
    ),
    STAGING_DATA(
            envName = "Integration - Data",
            apiServer = "https://api-data.integration.example",
            webViewUrl = "https://web-data.integration.example",
            logstashUrl = "https://logs.test.example/mobile/v1/integration",
            availableForDebug = true
    ),
    STAGING_PAYMENT(
            envName = "Integration - Payment",
            apiServer = "https://api-payment.integration.example",
            webViewUrl = "https://web-payment.integration.example/",
            logstashUrl = "https://logs.test.example/mobile/v1/integration",
            availableForDebug = true
    ),
    STAGING_PLATFORM(
            envName = "Integration - Platform",
            apiServer = "https://api-platform.integration.example",
            webViewUrl = "https://web-platform.integration.example/",
            logstashUrl = "https://logs.test.example/mobile/v1/integration",
            availableForDebug = true
    ),
    STAGING_B2B(
            envName = "Integration - B2B",
            apiServer = "https://api-b2b.integration.example",
            webViewUrl = "https://web-b2b.integration.example",
            logstashUrl = "https://logs.test.example/mobile/v1/integration",
            availableForDebug = true
    ),
    STAGING_SUPPLY(
            envName = "Integration - Supply",
            apiServer = "https://api-supply.integration.example",
            webViewUrl = "https://web-supply.integration.example",
            logstashUrl = "https://logs.test.example/mobile/v1/integration",
            availableForDebug = true
    ),
    STAGING_SECURITY(
            envName = "Integration - Security",
            apiServer = "https://api-security.integration.example",
            webViewUrl = "https://web-security.integration.example",
            logstashUrl = "https://logs.test.example/mobile/v1/integration",
            availableForDebug = true
    ),
    /**
     * PROD and MOCKED have availableForDebug set to false, so getAllEnvNames leaves them out.
     */
    PROD(
        envName = "Production",
        apiServer = "https://api.production.example",
        webViewUrl = "https://web.production.example",
        logstashUrl = "https://logs.production.example/mobile/v1/production",
        availableForDebug = false
    ),
    MOCKED(
        envName = "Mocked",
        apiServer = "https://mock-api.example",
        webViewUrl = "https://web.production.example",
        logstashUrl = "http://localhost",
        availableForDebug = false
    );

    /**
     * Keeps the constructor's log address, because the parameter is only visible during
     * construction. The getter below falls back to it when no local backend is set.
     */
    private val envLogstashUrl = logstashUrl

    /**
     * The log intake of the backend on this machine when EnvManager.backend is set.
     */
    val logstashUrl: String
        get() = EnvManager.backend?.plus("mobile/v1/logs") ?: envLogstashUrl

    companion object {
        fun getAllEnvNames(): List<String> {
            // Filters in declaration order, so with the entries above it returns nine names, from
            // Staging through Integration - Security. Positions 0 to 8 line up with Env.values()
            // only because the two excluded entries are declared last.
            return values().filter { it.availableForDebug }.map { it.envName }
        }
    }
}
