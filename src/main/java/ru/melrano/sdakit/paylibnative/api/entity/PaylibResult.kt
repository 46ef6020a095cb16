/*
 * Models every outcome a payment flow can report as one sealed set of immutable variants, so a
 * `when` over PaylibResult can be exhaustive without an else branch; variants carrying a
 * PaylibFinishCode have non-null ids, while the Invalid variants allow most fields to be null.
 */
package ru.melrano.sdakit.paylibnative.api.entity

public sealed class PaylibResult {
    public data class InvoicePayment(
        public val invoiceId: String,
        public val finishCode: PaylibFinishCode
    ) : PaylibResult()

    public data class InvalidInvoice(
        public val invoiceId: String?
    ) : PaylibResult()

    /**
     * orderId is the only nullable field among the finish-code variants.
     */
    public data class ProductPurchase(
        public val finishCode: PaylibFinishCode,
        public val orderId: String?,
        public val purchaseId: String,
        public val productId: String,
        public val invoiceId: String
    ) : PaylibResult()

    public data class InvalidProduct(
        public val purchaseId: String?,
        public val invoiceId: String?,
        public val orderId: String?,
        public val quantity: Int?,
        public val productId: String?,
        public val errorCode: Int?
    ) : PaylibResult()

    public data class ApplicationsPurchase(
        public val finishCode: PaylibFinishCode,
        public val applicationId: String,
        public val purchaseId: String,
        public val invoiceId: String
    ) : PaylibResult()

    /**
     * Unlike other Invalid variants, applicationId is required here.
     */
    public data class InvalidApplication(
        public val applicationId: String,
        public val purchaseId: String?,
        public val invoiceId: String?,
        public val errorCode: Int?
    ) : PaylibResult()

    /**
     * A singleton carrying no data, so match it with `is` or identity.
     */
    public object InvalidPaylibState : PaylibResult()
}
