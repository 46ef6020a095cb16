/*
 * Holds the banks list returned for a bistro request, plus optional request metadata, as a
 * BaseResponse.
 */
package ru.melrano.sdakit.paylibpayment.api.network.response.bistro

import ru.melrano.sdakit.paylibpayment.api.network.entity.bistro.BankInfo
import ru.melrano.sdakit.paylibpayment.api.network.response.BaseResponse
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta

/**
 * banksList has no default and must always be given, while meta defaults to null.
 */
data class BanksListResponse(
    override val meta: RequestMeta? = null,
    val banksList: List<BankInfo>
) : BaseResponse
