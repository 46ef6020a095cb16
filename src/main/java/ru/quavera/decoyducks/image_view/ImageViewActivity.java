/*
 * Shows one prey's large picture in a zoomable WebView. The ID_IMAGE_PREY extra is an id that
 * looks up the DecoyClass for the toolbar title. The same id, through DataPrey.GetTitleBigImage,
 * names the drawable that a generated HTML page loads. The close icon, the home button and the
 * back key all just finish the activity.
 */
package ru.quavera.decoyducks.image_view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DecoyClass;
import ru.mivitro.ivlib.LocaleManager;

public class ImageViewActivity extends BaseActivity {
    private WebView ivPreyPhoto;
    private int IdName;
    public static final String ID_IMAGE_PREY = "idImagePrey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_stat_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the extra is missing, R.string.app_name is used as the id for both lookups.
        IdName = getIntent().getIntExtra(ID_IMAGE_PREY,R.string.app_name);
        DecoyClass dc = DataPrey.GetDecoyClass(LocaleManager.setLocale(getApplicationContext()), IdName);
        getSupportActionBar().setTitle(dc.getTitle());
        ivPreyPhoto = findViewById(R.id.ivPreyPhoto);
        ivPreyPhoto.setBackgroundColor(getColor(R.color.colorPrimaryDarkD));
        ivPreyPhoto.getSettings().setSupportZoom(true);
        ivPreyPhoto.getSettings().setBuiltInZoomControls(true);
        ivPreyPhoto.getSettings().setDisplayZoomControls(true);
        ivPreyPhoto.setScrollbarFadingEnabled(true);
                 ivPreyPhoto.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);


// установка цвета фона
        String hex;
        // The page background is built from this color. For example, an opaque 0xFF336699 gives
        // "ff336699" from toHexString, and substring(2) drops the alpha byte to give "#336699".
        int colorDark = getTheme().getResources().getColor(R.color.colorPrimaryD);
        hex = Integer.toHexString(colorDark);
        hex="#" + hex.substring(2);


        String f = DataPrey.GetTitleBigImage(this, IdName);
        String data = "<!Doctype html><html><head><meta charset=utf-8> <style>\n" +
                "body {\n" +
                "  background-color: "+hex+";\n" +
                "}\n" +
                "</style></head> <body>" +
                "<center><img src=\"file:///android_res/drawable/" + f + ".jpg\"  width=\"100%\"></center>" +
                "</body></html>";
        // The page is given a base URL under android_res/drawable, and its content is declared as
        // UTF-8 HTML.
        ivPreyPhoto.loadDataWithBaseURL("file:///android_res/drawable/preys", data, "text/html", "utf-8", "");

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
