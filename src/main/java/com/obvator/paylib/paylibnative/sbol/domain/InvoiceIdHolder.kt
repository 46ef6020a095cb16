/*
 * Holds at most one pending invoice id under the instance lock. storeInvoiceId replaces or clears
 * that id and reports which happened. consumeInvoiceId hands the id out once and resets it, so a
 * second consume returns null.
 */
package com.obvator.paylib.paylibnative.sbol.domain

internal class InvoiceIdHolder{

    enum class InvoiceStoreResult {
        STORED,
        THE_VERY_SAME,
        BAD_INVOICE
    }

    private var storedInvoiceId : String? = null

    /*
     * Stores the invoice id; a blank id clears the stored one
     */
    fun storeInvoiceId(invoiceId: String) : InvoiceStoreResult {
        val result: InvoiceStoreResult
        val invoice : String?
        synchronized(this){
            val savedInvoiceId = storedInvoiceId
            // A blank id is never kept, so this branch fires only for a repeat of a non-blank id;
            // for example, storing "42" twice yields STORED, then THE_VERY_SAME.
            if(savedInvoiceId == invoiceId){
                result = InvoiceStoreResult.THE_VERY_SAME
                invoice = invoiceId
            }else
            if(invoiceId.isBlank()){
                result = InvoiceStoreResult.BAD_INVOICE
                invoice = null
            }else{
                result = InvoiceStoreResult.STORED
                invoice = invoiceId
            }
            storedInvoiceId = invoice
        }
        return result
    }

    fun consumeInvoiceId() : String? = synchronized(this){
        val result = storedInvoiceId
        storedInvoiceId = null
        result
    }
}
