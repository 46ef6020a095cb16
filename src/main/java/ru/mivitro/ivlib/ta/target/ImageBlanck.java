/*
 * Shows a background bitmap centred on a gray, square view. onMeasure forces the view to be
 * square, onSizeChanged rescales the source bitmap fon into fonDraw, and onDraw fills the view
 * gray before drawing fonDraw in the middle. The static getBitmap helpers turn a drawable resource
 * into a Bitmap, drawing vector drawables at their intrinsic size.
 */
package ru.mivitro.ivlib.ta.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

class ImageBlanck extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gives the fraction of the view's width and height that the scaled bitmap takes.
     */
    private float scale = .5f;
    private Bitmap fon;
    private Bitmap fonDraw;

    public ImageBlanck(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        scaleBitmap();
    }

    private void scaleBitmap() {
        if (fon == null) return;
        // The source size cancels out, so the result is about scale times the view in each axis,
        // and its aspect ratio follows the view rather than the source. A 200x100 source in an
        // 800x800 view gives factors 2 and 4 and a 400x400 result.
        double scaleX = (double) getWidth() / fon.getWidth() * scale;
        double scaleY = (double) getHeight() / fon.getHeight() * scale;

        // Применяем маштабирование
        fonDraw = Bitmap.createScaledBitmap(fon, (int)(fon.getWidth() * scaleX), (int)(fon.getHeight() * scaleY), true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Закрашиваем холст фоновым цветом, чтобы свободное пространство не отображалось черным
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Without a scaled bitmap, only the gray fill is shown.
        if (fonDraw == null) return;

        // Centres the scaled bitmap: for a 400x400 result in an 800x800 view, left and top are
        // both 200.
        float left = (float)(getWidth()  - fonDraw.getWidth())       * .5f;
        float tup  = (float)(getHeight() - fonDraw.getHeight())      * .5f;
        // Отрисовка фона
        canvas.drawBitmap(fonDraw, left, tup, null);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Sets the fallback size used when a spec is UNSPECIFIED. AT_MOST caps it at the offered
        // size, and EXACTLY replaces it.
        int dw = 6000;
        int dh = 2000;

        if (wSpecMode == MeasureSpec.EXACTLY) {
            dw = wSpecSize;
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            dw = Math.min(dw, wSpecSize);
        }

        if (hSpecMode == MeasureSpec.EXACTLY) {
            dh = hSpecSize;
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            dh = Math.min(dh, hSpecSize);
        }

        // The smaller side wins, so the view is square: a width of EXACTLY 1080 with a height of
        // AT_MOST 1500 measures 1080x1080.
        if(dw < dh)
            setMeasuredDimension(dw, dw);
        else
            setMeasuredDimension(dh, dh);
    }

    private static Bitmap getBitmap(VectorDrawable drawable) {
        // Draws at the drawable's intrinsic size into an ARGB_8888 bitmap, with bounds covering
        // the whole canvas so nothing is cropped.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static Bitmap getBitmap(Context context, @DrawableRes int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // Raster drawables are decoded straight from resources, and vector drawables are drawn
        // through the helper above. Any other drawable type raises IllegalArgumentException.
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableResId);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }
}
