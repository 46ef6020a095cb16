/*
 * Passes a failed Result's formatted exception to the given logger and returns the same Result for
 * chaining.
 */
package com.obvator.paylib.paylibdomain.impl.utils

import com.obvator.paylib.payliblogging.api.logging.PaylibLogger
import com.obvator.paylib.paylibutils.lib.format

internal fun <T> Result<T>.logFailure(
    logger: PaylibLogger,
): Result<T> = apply {
    // A successful Result gives null here, so nothing is logged.
    exceptionOrNull()?.let {
        logger.e { "Throwable: ${format(it)}" }
    }
}
