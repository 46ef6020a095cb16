/*
 * Forwards each log level to an optional external logger, prefixing messages in sandbox mode.
 * Every level method routes through dispatchLog. It receives the matching ExternalPaylibLogger
 * method as a function reference and applies the sandbox wrapping before calling it.
 */
package com.obvator.paylib.payliblogging.impl.logging

import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLogger
import com.obvator.paylib.payliblogging.api.logging.PaylibLogger
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggingConfig

internal class SandboxAwareLogger(
    private val config: PaylibLoggingConfig?,
    private val externalLogger: ExternalPaylibLogger?
) : PaylibLogger {

    /**
     * A null config counts as not sandbox.
     */
    private fun isSandbox() = config?.isSandbox == true

    private fun dispatchLog(
        logCall: ExternalPaylibLogger.(Throwable?, () -> String) -> Unit,
        ex: Throwable?,
        message: () -> String
    ) {
        // With no external logger every call does nothing and message is never evaluated.
        externalLogger?.apply {
            // Sandbox messages are prefixed so they can be told apart from production ones
            val messageLambda = if (isSandbox()) { { "[SANDBOX] ${message()}" } } else message
            // Wrapping keeps evaluation lazy: message runs only if the external logger invokes the
            // lambda it receives.
            logCall(ex, messageLambda)
        }
    }

    /**
     * Each level passes its counterpart on ExternalPaylibLogger as an extension reference, which
     * dispatchLog invokes on externalLogger.
     */
    override fun d(e: Throwable?, message: () -> String) = dispatchLog(ExternalPaylibLogger::d, e, message)

    override fun e(e: Throwable?, message: () -> String) = dispatchLog(ExternalPaylibLogger::e, e, message)

    override fun i(e: Throwable?, message: () -> String) = dispatchLog(ExternalPaylibLogger::i, e, message)

    override fun v(e: Throwable?, message: () -> String) = dispatchLog(ExternalPaylibLogger::v, e, message)

    override fun w(e: Throwable?, message: () -> String) = dispatchLog(ExternalPaylibLogger::w, e, message)
}
