/*
 * Decodes a bitmap from a resource and shows it as a circle in an ImageView, using a circular
 * RoundedBitmapDrawable.
 */
package ru.mivitro.ivlib.display;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Оформление иконок
 */
public class TintIcons {

    /// Круглая картинка из ресурса
    public static void roundImageView(ImageView imageView, int idImage) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(),
                BitmapFactory.decodeResource(imageView.getResources(), idImage));
        // setCircular overrides any corner radius, so the bitmap is drawn clipped to a circle.
        drawable.setCircular(true);
        imageView.setImageDrawable(drawable);
    }
}
