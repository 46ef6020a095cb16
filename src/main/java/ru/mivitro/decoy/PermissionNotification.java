/*
 * Shows a dialog that explains why the app wants to post notifications. Its positive button either
 * asks for the POST_NOTIFICATIONS runtime permission through a launcher the caller passes in, or
 * opens the app's settings screen when no launcher is given. The negative button does nothing
 * beyond closing the dialog.
 */
package ru.mivitro.decoy;

import android.Manifest;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.mivitro.ivlib.display.CommonActivity;

public class PermissionNotification {
    public static final int OK_CHECK=1;
    public static final int CANCEL_CHECK=0;
    public static boolean PermissionCheckTrue = false;

    /**
     * The activity is used both as the dialog's context and as the target of the settings
     * fallback.
     */
    public static void OpenInfoDialog(CommonActivity activity, ActivityResultLauncher<String> mPostNotificationPermissionLauncher) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.pn_notification_title);
        builder.setMessage(R.string.pn_notification_toast);
        builder.setPositiveButton(R.string.pn_notification_show_permission, (dialog, which) -> {
            // A null launcher means the permission cannot be requested in place, so the user is
            // sent to the app settings to grant it by hand.
            if(mPostNotificationPermissionLauncher==null)GlobalFunctionStatic.ShowSettingApp(activity);
            else mPostNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        });
        builder.setNegativeButton(R.string.pn_notification_show_no, (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
