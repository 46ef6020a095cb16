/*
 * Shows one of three kinds of content in a WebView, chosen by the INFO_TYPE extra of the launching
 * intent: HTML text, a page loaded by path, or an image from assets or drawable resources.
 * onCreate applies the optional theme from the shared WebConfigurator, sets up the toolbar and the
 * optional ad container, configures the WebView, and then dispatches on the type. If the needed
 * text or path is missing, the activity shows a toast and finishes. When a page finishes loading,
 * injectCSS appends the theme's stylesheet, read from assets, into the page head. Back presses
 * step through the WebView history before the screen closes.
 */
package ru.mivitro.ivlib.web;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.InputStream;
import java.util.Objects;

import ru.mivitro.ivlib.R;
import ru.mivitro.ivlib.databinding.ActivityInfoWebBinding;
import ru.mivitro.ivlib.display.CommonActivity;

/**
 * Экран для показа HTML-текста, HTML-страниц и картинок.
 */
public class WebViewActivity extends CommonActivity {

    // Тип информации, которую нужно отобразить.
    public static final String INFO_TYPE = "INFO_TYPE";
    // Путь к html-странице или картинке.
    public static final String PATH = "PATH";
    // Текст для отображения.
    public static final String TEXT = "TEXT";
    // Заголовок для WebActivity.
    public static final String WEB_TITLE = "WEB_TITLE";
    // Общие настройки: тема и реклама.
    private final WebConfigurator webConfigurator = WebConfigurator.getInstance();
    // Информация от вызывающего activity. Тип информации, которую нужно отправить в WebActivity.
    private WebInfoType webInfoType = WebInfoType.TextHtml;
    // Биндер для работы с текущим виджетом.
    private ActivityInfoWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before the layout is inflated so that the inflated views pick it up;
        // with no theme configured, the activity keeps its default.
        if (webConfigurator.getThemAbstract() != null) {
            setTheme(webConfigurator.getThemAbstract().getUserTheme(this, false));
            setTheme(webConfigurator.getThemAbstract().getInstance().getUserTheme(this, false));
        }

        // Инициализация view.
        binding = ActivityInfoWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Настройка панели инструментов.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Обработка нажатия на кнопку назад в панели инструментов.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Ингектируем конфигурацию рекламы в активити.
        if (webConfigurator.getAdmobId() != null && webConfigurator.getAdYandexId() != null)
            setIdAdContainer(R.id.ad_view_container, webConfigurator.getAdmobId(), webConfigurator.getAdYandexId());

        // Заголовок окна, если он передан.
        String title = getIntent().getStringExtra(WEB_TITLE);
        // The toolbar title is replaced only when the caller passed WEB_TITLE; otherwise the
        // default title stays.
        if (title != null) Objects.requireNonNull(getSupportActionBar()).setTitle(title);

        // Чье назначение webActivity для отображения текста или картинки или html.
        webInfoType = WebInfoType.find(getIntent().getIntExtra(INFO_TYPE, WebInfoType.TextHtml.id));

        // JavaScript must stay enabled, because injectCSS delivers the stylesheet through a
        // javascript: URL.
        WebSettings webSettings = binding.wvTextMessage.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);

        binding.wvTextMessage.setScrollbarFadingEnabled(true);
        binding.wvTextMessage.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // После загрузки страницы подключаем стили темы.
        binding.wvTextMessage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Injection waits for onPageFinished because the script appends to the document's
                // head element, which exists only after the page has loaded.
                injectCSS();
                super.onPageFinished(view,url);
            }
        });

        // Показываем нужную информацию пользователю.
        switch (webInfoType) {
            // Both image types go through pathImg, which builds the image URL from the type.
            case ImageAssets:
                pathImg(getIntent(),webInfoType);
                break;
            case ImageDrawable:
                pathImg(getIntent(),webInfoType);
                break;

            case TextHtml: {
                // HTML-текст для отображения.
                String text = getIntent().getStringExtra(TEXT);
                // Проверка наличия текста.
                if (text==null || (text.length()==0)) {
                    // Null or empty text counts as nothing to show. The user gets a message and
                    // the screen closes, and return skips loading the page.
                    Toast.makeText(WebViewActivity.this, R.string.msg_not_info_for_show,
                            Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                String pageHtmlStart = "<!Doctype html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>" +
                        "<link rel=\"stylesheet\" href=\"style_d.css\" type=\"text/css\"/><style>\n" +
                        "</style></head><body class=\"gradient\">";
                String pageHtmLFinish = "</body></html>";

                String base64Html = pageHtmlStart + text + pageHtmLFinish;
                binding.wvTextMessage.loadDataWithBaseURL("file:///android_asset/", base64Html, "text/html", "utf-8", "");

                break;
            }
            case PathHtml:
                // Передаем исключительно путь к html странице.
                String path = getIntent().getStringExtra(PATH);
                // Проверка наличия пути.
                if (path == null) {
                    Toast.makeText(WebViewActivity.this, R.string.msg_not_path, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                binding.wvTextMessage.loadUrl(path);
                break;
        }
    }

    /**
     * Вывод на странице либо картинки из assets либо из ресурсов.
     */
    private void pathImg(Intent intent,WebInfoType type) {

        // A null PATH closes the screen with an image-specific message. Unlike TextHtml, an empty
        // string passes this check.
        String path = getIntent().getStringExtra(PATH);
        // Проверка наличия пути.
        if (path == null) {
            Toast.makeText(WebViewActivity.this, R.string.msg_not_img_path, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Задаем цвет фона страницы в цвет фона окна.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        // The colour is written as 8 hex digits, and substring(2) drops the alpha byte. For
        // example, 0xFFFAFAFA formats as FFFAFAFA and becomes #FAFAFA, so the page background
        // matches the window.
        String cssBackgroundColor = "#" + String.format("%08X", typedValue.data).substring(2);

        String pageHtmlStart = "<!Doctype html><html><head><meta charset=utf-8> <style>\n" +
                "body {\n" +
                "  background-color: " + cssBackgroundColor + ";\n" +
                "}\n" +
                "</style></head> <body><center>";

        if (type == WebInfoType.ImageAssets)
            path = "<img src=\"file:///android_asset/" + path + "\"  width=\"100%\">";
        else path = "<img src=\"file:///android_res/drawable/" + path + ".jpg\"  width=\"100%\">";

        String pageHtmlContent = "</center></body></html>";

        String base64Html = pageHtmlStart + path + pageHtmlContent;
        binding.wvTextMessage.loadDataWithBaseURL("file:///android_asset/", base64Html, "text/html", "utf-8", "");
    }

    /**
     * Инжектим css стили в вебстраничку
     */
    private void injectCSS() {
        // Nothing is injected when no theme is configured or the theme returns an empty CSS path.
        if (webConfigurator.getThemAbstract() == null) return;
        String path = webConfigurator.getThemAbstract().GetCSSTheme(this);
        if (path.length()==0) return;

        InputStream inputStream = null;
        try {
            inputStream = getAssets().open(path);
            // The whole asset is read into one buffer whose size comes from available(), and the
            // stream is closed before encoding.
            byte[] buffer = new byte[inputStream.available()];
            //noinspection ResultOfMethodCallIgnored
            inputStream.read(buffer);
            inputStream.close();
            // NO_WRAP keeps the Base64 text on a single line. Base64 output has no quotes or line
            // breaks, so it sits safely inside the single-quoted JavaScript literal, and
            // window.atob decodes it back to CSS in the page.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            binding.wvTextMessage.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" + encoded + "');parent.appendChild(style)})()");
        } catch (Exception e) {
            // Any failure in reading or injecting is only logged, and the page stays on screen
            // without the theme stylesheet.
            e.printStackTrace();
        }

    }

    // Кнопка назад: сначала возврат по истории веб-страницы, затем закрытие экрана.
    @Override
    public void onBackPressed() {
        if (binding.wvTextMessage.canGoBack()) binding.wvTextMessage.goBack();
        else super.onBackPressed();
    }
}
