/*
 * Models service failures as a sealed exception hierarchy in which each concrete failure carries
 * an optional user message, numeric code, description and trace id. The root class folds the first
 * three into the exception message and passes it, with the trace id, to PaylibException.
 * Payment-related failures share the nested PaymentFailure parent, while InvoiceError sits
 * directly under the root. Because the hierarchy is sealed, a when over these types can be
 * exhaustive and can handle all payment failures as one group.
 */
package ru.melrano.sdakit.paylibpayment.api.domain.entity.error

/**
 * Null parts are dropped before joining, so userMessage = null, code = 402, description = "Not
 * enough" gives the message "402 Not enough"; joinToString turns the code into text.
 */
sealed class PayLibServiceFailure(
    open val userMessage: String?,
    open val code: Int?,
    open val description: String?,
    open val traceId: String?
) : PaylibException(listOfNotNull(userMessage, code, description).joinToString(" "), traceId) {

    /**
     * Holds no state of its own and only forwards the four values, so every payment-related
     * subtype reaches the root constructor and can be caught by a single catch or when branch.
     */
    sealed class PaymentFailure(
        userMessage: String?,
        code: Int?,
        description: String?,
        traceId: String?
    ) : PayLibServiceFailure(userMessage, code, description, traceId) {
        /**
         * Each concrete failure redeclares the four fields as overrides so the data class can take
         * them as primary-constructor properties, which gives equals, hashCode and copy based on
         * those four values; the same values still flow up to build the message.
         */
        data class PaymentError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)

        data class InsufficientFundsError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)

        data class AlreadyPayedError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)

        data class PaymentCancelledError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)

        data class InvoiceExpiredError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)

        data class InvoiceIsInProgressError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)

        data class PaymentCheckingError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)

        data class PurchaseCheckingError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)

        data class PhoneValidationError(
            override val userMessage: String?,
            override val code: Int?,
            override val description: String?,
            override val traceId: String?
        ) : PaymentFailure(userMessage, code, description, traceId)
    }

    /**
     * Extends the root directly rather than PaymentFailure, so code that matches on PaymentFailure
     * will not catch it.
     */
    data class InvoiceError(
        override val userMessage: String?,
        override val code: Int?,
        override val description: String?,
        override val traceId: String?
    ) : PayLibServiceFailure(userMessage, code, description, traceId)
}
