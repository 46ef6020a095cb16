package ru.melrano.sdakit.paylibnative.ui.widgets.mobile

import ru.melrano.sdakit.paylibnative.ui.widgets.paymentways.PaymentWidget

/**
 * Стоит отметить, что какой-то процесс инициализации [MobileProvider] (если требуется) он может
 * реализовать сам, контекст всегда есть.
 *
 * Важно, чтобы между сервисами не происходило "взаимоблокировок", когда инициализация одного
 * сервиса завязана на инициализации другого - например, метод [isAvailable] может вызываться собой\другим
 * сервисом как во время\в рамках [init], так и вне инициализации, рассчитывать требуется,
 * что отработает первый вариант, т.е. нужно возвращать результат после инициализации, либо возвращать
 * сохранённое значение, если ранее инициализация уже выполнена.
 */
interface MobileProvider : PaymentWidget {

    /**
     * Инициализация [MobileProvider], если требуется.
     */
    fun init(isSingleWidget: Boolean = false)

    fun release()

    /**
     * @return true/false - доступен сервис, либо недоступен
     */
    suspend fun isAvailable(): Boolean
}
