/*
 * Sets the size of a DialogFragment's window from a WidthDialogType; the one type gives 4/5 of the
 * display width and a height that wraps the content.
 */
package ru.mivitro.ivlib.display;

import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Размеры диалогов
 */
public class SizeDialog {

    public enum WidthDialogType {
        // 4/5 ширины экрана, высота по содержимому
        FourFifthsContent
    }

    public static void preset(DialogFragment dialogFragment, WidthDialogType type) {
        // The dialog does not exist before it is created, so an early call changes nothing.
        if (dialogFragment.getDialog() == null)
            return;
        Window window = dialogFragment.getDialog().getWindow();
        int width = dialogFragment.getResources().getDisplayMetrics().widthPixels;
        if (type == WidthDialogType.FourFifthsContent)
            window.setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
