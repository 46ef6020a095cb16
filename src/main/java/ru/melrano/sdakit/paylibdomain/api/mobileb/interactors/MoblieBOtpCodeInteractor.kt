/*
 * Suspending one-time-code steps: requesting an SMS yields ExtraParams, and verifyPhoneNumber
 * checks the submitted code, giving Result of Unit on success.
 */
package ru.melrano.sdakit.paylibdomain.api.mobileb.interactors

import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.ExtraParams

public interface MoblieBOtpCodeInteractor {

    public suspend fun verifyPhoneNumber(otpCode: String): Result<Unit>

    public suspend fun requestSmsWithVerifyCode(): Result<ExtraParams>
}
