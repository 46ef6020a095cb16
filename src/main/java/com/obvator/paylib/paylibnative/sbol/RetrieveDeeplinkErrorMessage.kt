/*
 * Wraps a deeplink parse error as a no-argument function that builds the message text only when it
 * is invoked.
 */
package com.obvator.paylib.paylibnative.sbol

import com.obvator.paylib.paylibdomain.api.deeplink.entity.ReturnDeeplinkParseError

internal class RetrieveDeeplinkErrorMessage(
    private val error: ReturnDeeplinkParseError
): Function0<String> {

    override fun invoke(): String {
        return "retrieveDeeplink: deeplink parse error: ${error.message}"
    }
}
