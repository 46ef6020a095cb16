package ru.rustore.sdk.core.dialog

/**
 *  Состояние компонента [RuStoreDialogProvider], которое содержит информацию о отображении элементов диалогового окна.
 * */
public interface DialogState {
    /**
     *  Строковый ресурс заголовка диалогового окна.
     * */
    public val titleRes: Int

    /**
     *  Строковый ресурс текста диалогового окна.
     * */
    public val messageRes: Int

    /**
     *  Строковый ресурс текста кнопки "Подтвердить".
     * */
    public val confirmButtonTextRes: Int?

    /**
     *  Строковый ресурс текста кнопки "Отменить".
     * */
    public val cancelButtonTextRes: Int?
}
