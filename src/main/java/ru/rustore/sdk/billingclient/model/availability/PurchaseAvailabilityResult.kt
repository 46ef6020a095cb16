/*
 * Reports whether purchases can be made and lets the result travel between Android components as a
 * Parcelable. Each subtype writes its own fields, and its CREATOR reads them back in the same
 * order. toFeatureAvailabilityResult turns the result into the core availability type, where the
 * user id is dropped.
 */
package ru.rustore.sdk.billingclient.model.availability

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult

sealed class PurchaseAvailabilityResult : Parcelable {
    data class Available internal constructor(
        val userId: Long?,
    ) : PurchaseAvailabilityResult() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null userId is written as the flag 0 alone; otherwise flag 1 is followed by the
            // value, so 42 becomes 1 then 42.
            if (userId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(userId)
            }
        }
        companion object CREATOR : Parcelable.Creator<Available> {
            override fun createFromParcel(parcel: Parcel): Available {
                // Any nonzero flag makes it read the long, while 0 yields null without reading
                // further.
                return Available(
                    userId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                )
            }

            override fun newArray(size: Int): Array<Available?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Unavailable internal constructor(
        val cause: Throwable,
    ) : PurchaseAvailabilityResult() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Throwable is Serializable, so the cause goes through Java serialization and
            // createFromParcel gets a new Throwable instance back.
            parcel.writeSerializable(cause as Serializable)
        }
        companion object CREATOR : Parcelable.Creator<Unavailable> {
            override fun createFromParcel(parcel: Parcel): Unavailable {
                return Unavailable(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<Unavailable?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun toFeatureAvailabilityResult(): FeatureAvailabilityResult = when (this) {
        is Available -> FeatureAvailabilityResult.Available
        // Causes that are not RuStoreException are rethrown as they are
        is Unavailable -> if (cause is RuStoreException) {
            FeatureAvailabilityResult.Unavailable(cause)
        } else {
            throw cause
        }
    }
}
