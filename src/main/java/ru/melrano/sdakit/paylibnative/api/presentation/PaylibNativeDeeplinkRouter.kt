package ru.melrano.sdakit.paylibnative.api.presentation

import android.app.Activity
import ru.melrano.sdakit.paylibdomain.api.entity.FinishReason

/**
 * Router for finishing Pay Lib
 */
interface PaylibNativeDeeplinkRouter {

    /**
     * Closes PayLib with [deeplink].
     *
     * @param deeplink - deeplink to finish with
     * @param activity - host activity
     */
    fun finishPaylib(deeplink: String, activity: Activity)

    /**
     * Closes PayLib with [deeplink]
     *
     * @param deeplink - deeplink to finish with
     */
    fun finishPaylib(deeplink: String)

    /**
     * Closes PayLib with [reason]
     *
     * @param reason - reason for closing PayLib
     */
    fun finishPaylib(reason: FinishReason)
}
