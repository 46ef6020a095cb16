package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * Types of payment operations.
 */
enum class PaymentOperationType {
    /**
     * Payment.
     */
    PAYMENT,

    /**
     * Preparation for the payment.
     */
    PREPARE_PAYMENT,

    /**
     * Payment with loyalty points.
     */
    PAYMENT_LOYALTY_POINTS,

    /**
     * Recurrent payment with loyalty points.
     */
    RECURRENT_LOYALTY_POINTS
}
