package ru.rustore.sdk.core.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.rustore.sdk.core.R

/**
 *  Компонент, который предоставляет API для отображения диалогового окна.
 * */
public object RuStoreDialogProvider {

    /**
     * Метод для отображения диалогового окна.
     *
     * @param context       [Context] экземпляр Context, используемый для создания диалога.
     * @param state         [DialogState] состояние компонента, которое содержит информацию
     *                      о диалоге и его элементах.
     * @param onConfirmClick обработчик клика по кнопке "Подтвердить".
     * @param onCancelClick обработчик клика по кнопке "Отменить".
     * @param onDismiss     обработчик закрытия диалога.
     */
    public fun <T : DialogState> show(
        context: Context,
        state: T,
        onConfirmClick: (T) -> Unit,
        onCancelClick: (T) -> Unit = {},
        onDismiss: (T) -> Unit = {}
    ) {
        val dialog = createDialog(context, state, onConfirmClick, onCancelClick, onDismiss)
        dialog.show()
        applyButtonColors(
            dialog = dialog,
            textColor = context.getColor(R.color.alert_dialog_button),
            backgroundColor = context.getColor(android.R.color.transparent)
        )
    }

    private fun <T : DialogState> createDialog(
        context: Context,
        state: T,
        onConfirmClick: (T) -> Unit,
        onCancelClick: (T) -> Unit,
        onDismiss: (T) -> Unit
    ): AlertDialog {
        val themedContext = ContextThemeWrapper(context, R.style.Theme_RuStoreSdk_Transparent)
        val builder = MaterialAlertDialogBuilder(themedContext).apply {
            setTitle(state.titleRes)
            setMessage(state.messageRes)
            state.confirmButtonTextRes?.let { setPositiveButton(it) { _, _ -> onConfirmClick(state) } }
            state.cancelButtonTextRes?.let { setNegativeButton(it) { _, _ -> onCancelClick(state) } }
            setOnDismissListener { onDismiss(state) }
        }
        return builder.create()
    }

    private fun applyButtonColors(dialog: AlertDialog, textColor: Int, backgroundColor: Int) {
        val buttons = intArrayOf(
            AlertDialog.BUTTON_NEGATIVE,
            AlertDialog.BUTTON_NEUTRAL,
            AlertDialog.BUTTON_POSITIVE
        )

        buttons.forEach { buttonType ->
            val button = dialog.getButton(buttonType)
            button.setTextColor(textColor)
            button.setBackgroundColor(backgroundColor)
        }
    }
}
