/*
 * Presents a check-payment error as dialog state. Its title, message and button text resources are
 * read once, when the object is built.
 */
package ru.rustore.sdk.billingclient.utils

import ru.rustore.sdk.billingclient.presentation.state.CheckPaymentError
import ru.rustore.sdk.core.dialog.DialogState

public class CheckPaymentErrorDialogState(
    public val error: CheckPaymentError
) : DialogState {
    override val titleRes: Int = error.titleRes
    override val messageRes: Int = error.messageRes
    /**
     * Button text resources are nullable and are copied as they are.
     */
    override val confirmButtonTextRes: Int? = error.confirmButtonText
    override val cancelButtonTextRes: Int? = error.cancelButtonText
}
