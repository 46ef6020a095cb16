/*
 * Static helpers for the store choice, the number of grid columns, the version name and the
 * network check. Also builds intents that open links, share text, send email and show this app's
 * settings. Each intent helper passes its intent straight to startActivity.
 */
package ru.mivitro.ivlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

/**
 * Общие функции приложений
 */
public class GlobalFunctionStatic {

    // сборка для RuStore (true) или для Google Play (false)
    public static boolean FOR_RU = true;

    // ширина колонки сетки карточек, dp
    private static final int WIDTH_COLUMN_DP = 300;

    public static boolean IsForRU() {
        return FOR_RU;
    }

    public static int GetCountColumn(Activity activity) {
        // Example: a 700 dp wide screen gives 700 / 300 = 2 columns. A screen narrower than 300 dp
        // gives 0, which is raised to 1.
        return Math.max(1, activity.getResources().getConfiguration().screenWidthDp / WIDTH_COLUMN_DP);
    }

    public static String GetVersionName(Context context) {
        try {
            // Flags 0 ask for no extra package data. A package name that is not found gives ""
            // instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean IsNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null means no network is active; isConnected also requires that the network can carry
        // data.
        return info != null && info.isConnected();
    }

    public static void Link(Context context, String url) {
        // Any url scheme is handed to whichever app handles ACTION_VIEW. If no app does,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void SendMessage(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, which has no title here, lets the user pick the app every time.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void SendMessageToEmail(Context context, String subject, String text) {
        // The address comes from the added_text_email string resource. ACTION_SENDTO with a mailto
        // uri limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.added_text_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void ShowSettingApp(Activity activity) {
        // The package uri makes the system open the details page of this app and not of another.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
