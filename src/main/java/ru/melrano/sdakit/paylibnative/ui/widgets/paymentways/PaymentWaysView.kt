/*
 * Shows the available payment ways as a vertical RecyclerView driven by a PaymentWaysController.
 * bind connects the two: it gives the adapter a bridge to the controller's widgets and the given
 * scope, adds the spacing decoration, and starts a coroutine that passes each emission of
 * controller.items to the adapter. Each call to bind adds another decoration and another
 * collector.
 */
package ru.melrano.sdakit.paylibnative.ui.widgets.paymentways

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.melrano.sdakit.paylibdesign.R
import ru.melrano.sdakit.paylibnative.ui.widgets.bistro.BistroWidget
import ru.melrano.sdakit.paylibnative.ui.widgets.card.CardWidget
import ru.melrano.sdakit.paylibnative.ui.widgets.mobile.MobileWidget
import ru.melrano.sdakit.paylibnative.ui.widgets.paymentways.adapter.PaymentWaysAdapter
import ru.melrano.sdakit.paylibnative.ui.widgets.paymentways.adapter.SpacerItemDecoration
import ru.melrano.sdakit.paylibnative.ui.widgets.sberpay.SberPayWidget
import ru.melrano.sdakit.paylibnative.ui.widgets.tinkoff.TinkoffWidget
import ru.melrano.sdakit.paylibnative.ui.widgets.webpay.WebPayWidget

internal class PaymentWaysView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

    @Suppress("UnusedPrivateMember")
    private var controller: PaymentWaysController? = null

    private val adapter = PaymentWaysAdapter()

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)

        initAdapter()
    }

    fun bind(controller: PaymentWaysController, scope: CoroutineScope) {
        this.controller = controller

        // The adapter reaches the controller only through this bridge, which also supplies the
        // scope passed to bind.
        adapter.setController(ControllerBridge(controller, scope))

        val largeSpacer = context.resources.getDimensionPixelSize(R.dimen.paylib_design_spacer_6x)
        val smallSpacer = context.resources.getDimensionPixelSize(R.dimen.paylib_design_spacer_2x)
        addItemDecoration(SpacerItemDecoration(largeSpacer, smallSpacer))

        // Collection lasts until the scope is cancelled, so the scope's lifetime decides how long
        // this view receives item updates.
        scope.launch {
            controller.items.collect {
                adapter.setItems(it)
            }
        }
    }

    private fun initAdapter() {
        adapter.also {
            setAdapter(it)
        }
    }

    /**
     * Forwards to the adapter so callers can look up which integer view type it uses for a given
     * view object type.
     */
    fun getViewTypeFor(type: PaymentWayViewTypes.ViewObjectType) = adapter.getViewType(type)

    /**
     * Adapts PaymentWaysController to the adapter's Controller interface. Each widget getter reads
     * the controller on every access instead of storing the value.
     */
    private class ControllerBridge(
        private val controller: PaymentWaysController,
        override val scope: CoroutineScope
    ) : PaymentWaysAdapter.Controller {
        override val bistroWidget: BistroWidget
            get() = controller.bistroWidget

        override val mobileWidget: MobileWidget
            get() = controller.mobileWidget

        override val tinkoffWidget: TinkoffWidget
            get() = controller.tinkoffWidget

        override val sberPayWidget: SberPayWidget
            get() = controller.sberPayWidget

        override val webPayWidget: WebPayWidget
            get() = controller.webPayWidget

        override val cardWidget: CardWidget
            get() = controller.cardWidget
    }
}
