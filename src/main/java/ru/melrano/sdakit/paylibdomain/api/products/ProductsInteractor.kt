/*
 * Suspends to load Product entries for the given product ids and wraps success or failure in a
 * Result.
 */
package ru.melrano.sdakit.paylibdomain.api.products

import ru.melrano.sdakit.paylibpayment.api.network.entity.products.Product

public interface ProductsInteractor {

    public suspend fun getProducts(productIds: List<String>): Result<List<Product>>

}
