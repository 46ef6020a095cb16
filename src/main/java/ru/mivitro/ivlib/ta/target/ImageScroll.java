/*
 * A view that paints its whole area gray and reports a fixed measured height of 560 pixels,
 * keeping whatever width the parent's measure pass produced. After each measure it calls checkImg
 * and then asks for a redraw. Two static helpers turn a drawable resource into a Bitmap: bitmap
 * resources are decoded directly, and vector ones are drawn onto a new canvas.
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

import java.util.ArrayList;

class ImageScroll extends View {
    private Paint paint = new Paint();
    private ArrayList<String> strings = new ArrayList<>();
    private Bitmap[] bitmaps = new Bitmap[3];
    private int sizeDisplay = 560;

    public ImageScroll(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Закрашиваем холст фоновым цветом, чтобы свободное пространство не отображалось черным
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure has to run first so that getMeasuredWidth returns the width resolved
        // from widthMeasureSpec. Dividing by 1.0f and casting back leaves the value unchanged, so
        // the default 560 gives a height of 560.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int dh = (int) (sizeDisplay / 1.0f);

        setMeasuredDimension(getMeasuredWidth(), dh);
        checkImg();
        invalidate();
    }

    void loadImg(String str){

    }

    void checkImg(){

    }

    private static Bitmap getBitmap(VectorDrawable drawable) {
        // The bitmap takes the vector's intrinsic size, and setBounds stretches the drawable over
        // the whole canvas so that it fills the bitmap exactly.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static Bitmap getBitmap(Context context, @DrawableRes int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // A drawable of any other type falls through to the exception, and so does a null result,
        // because instanceof is false for null.
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableResId);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }
}
