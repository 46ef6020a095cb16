package ru.melrano.sdakit.paylibnative.ui.widgets.sberpay

import kotlinx.coroutines.flow.Flow
import ru.melrano.sdakit.paylibnative.ui.widgets.paymentways.PaymentWidget

/**
 * Стоит отметить, что какой-то процесс инициализации [SberPayProvider] (если требуется) он может
 * реализовать сам, контекст всегда есть.
 *
 * Важно, чтобы между сервисами не происходило "взаимоблокировок", когда инициализация одного
 * сервиса завязана на инициализации другого - например, метод [isAvailable] может вызываться собой\другим
 * сервисом как во время\в рамках [init], так и вне инициализации, рассчитывать требуется,
 * что отработает первый вариант, т.е. нужно возвращать результат после инициализации, либо возвращать
 * сохранённое значение, если ранее инициализация уже выполнена.
 */
interface SberPayProvider : PaymentWidget {

    /**
     * Инициализация [SberPayProvider], если требуется.
     *
     * @param isSingleWidget - флаг того, что данный виджет является единственным, иногда может быть полезно
     */
    fun init(isSingleWidget: Boolean = false)

    fun release()

    /**
     * @return true/false - доступен сервис, либо недоступен
     */
    suspend fun isAvailable(): Boolean

    /**
     * Сами подписываемся на изменения состояния, если не подписаны ещё - после
     * первой подписки, каждый новый подписчик должен иметь возможность осуществлять
     * безопасное обновление shared state в провайдере.
     *
     * @return компонент того, что хочется отображать в UI, в зависимости от состояния SberPay.
     */
    fun observeItems(): Flow<SberPayItem>
}
