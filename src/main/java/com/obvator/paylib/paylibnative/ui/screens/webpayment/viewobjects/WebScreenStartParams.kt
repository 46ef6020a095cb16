/*
 * Carries the web payment screen's start parameters, packed into an Android Parcel: two flags, an
 * optional payment URL and a retry flag. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order, with each boolean stored as the int 1 or 0.
 */
package com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects

import android.os.Parcel
import android.os.Parcelable
import com.obvator.paylib.paylibnative.ui.common.startparams.StartParams

internal data class WebScreenStartParams(
    val isCardShouldBeSaved: Boolean,
    val isBackEnabled: Boolean,
    val paymentUrl: String?,
    val isShouldRetry: Boolean,
) : StartParams {
    override fun describeContents(): Int {
        // Returns 0 because the parcel holds only ints and a string, with no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCardShouldBeSaved) 1 else 0)
        parcel.writeInt(if (isBackEnabled) 1 else 0)
        parcel.writeString(paymentUrl)
        parcel.writeInt(if (isShouldRetry) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebScreenStartParams> =
            object : Parcelable.Creator<WebScreenStartParams> {
                // Reads the values in the same order they were written. Any nonzero int counts as
                // true, and a null URL written by writeString comes back as null.
                override fun createFromParcel(parcel: Parcel): WebScreenStartParams {
                    return WebScreenStartParams(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<WebScreenStartParams?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
