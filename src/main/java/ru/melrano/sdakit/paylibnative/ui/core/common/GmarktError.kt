/*
 * Builds the text passed to the GmarktException constructor: the error code, then each non-null
 * optional field as a labelled part.
 */
package ru.melrano.sdakit.paylibnative.ui.core.common

internal data class GmarktError(
    private val code: Int,
    private val errorMessage: String?,
    private val errorDescription: String?,
    private val traceId: String?,
    private val debugMessage: String?
) : GmarktException(
    buildString {
        append("GmarktError: ")
        /**
         * listOfNotNull drops null fields, so code 5 with only traceId "t1" gives "GmarktError:
         * code(5) traceId(t1)".
         */
        append(listOfNotNull(
            "code($code)",
            errorMessage?.let { "errorMessage($it)" },
            errorDescription?.let { "errorDescription($it)" },
            traceId?.let { "traceId($it)" },
            debugMessage?.let { "debugMessage($it)" }
        ).joinToString(" "))
    }
)
