/*
 * Checks whether an app is installed on the device. isTBankSupported reads its package name from
 * the paylib_domain_tbank_application_package_name string resource and passes it to
 * isPackageInstalled, which reports presence by asking getPackageInfo for it.
 */
package com.obvator.paylib.paylibdomain.impl.tbank.interactors

import android.content.Context
import android.content.pm.PackageManager
import com.obvator.paylib.paylibdomain.api.tbank.interactors.TBankAvailabilityInteractor
import com.obvator.paylib.paylibdomain.impl.utils.getPackageInfo
import javax.inject.Inject
import ru.rustore.sdk.billingclient.R

class TBankAvailabilityImpl @Inject constructor(
    private val appContext: Context
) : TBankAvailabilityInteractor {

    override fun isTBankSupported(): Boolean {
        val packageName = appContext.getString(R.string.paylib_domain_tbank_application_package_name)
        return isPackageInstalled(packageName)
    }

    private fun isPackageInstalled(packageName: String) =
        try {
            // Only whether the lookup succeeds matters; the returned info is discarded, and a
            // missing package raises NameNotFoundException, which becomes false.
            appContext.getPackageInfo(packageName)
            true
        } catch (ex: PackageManager.NameNotFoundException) {
            false
        }
}
