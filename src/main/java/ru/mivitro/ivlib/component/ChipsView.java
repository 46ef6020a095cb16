/*
 * A custom view that draws a list of strings as filled, pill-shaped chips in upper case, wrapping
 * to a new row when the next chip would reach the measured width. onMeasure sizes the view from
 * the width of every chip's text, then rescales the shared text paint to 0.8 of the chosen height.
 * onDraw lays the chips out with that paint and the width field, so what it draws depends on the
 * last measurement. The public methods edit the list or the colors, then call invalidate to
 * redraw.
 */
package ru.mivitro.ivlib.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

import java.util.ArrayList;

import ru.mivitro.ivlib.R;

public class ChipsView extends View {

    private int backCl;
    private int inMargin;
    private int textCl;

    /**
     * Placeholder size; onMeasure overwrites both values.
     */
    private int width = 250;
    private int height = 80;
    private Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Holds the chip texts in display order; the constructor seeds it with two sample entries.
     */
    private ArrayList<String> mListChips = new ArrayList<>();

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ChipsView);

        backCl = typedArray.getColor(R.styleable.ChipsView_BackColor, Color.BLACK);
        textCl = typedArray.getColor(R.styleable.ChipsView_TextColor, Color.WHITE);
        // Read as a raw pixel gap between chips and rows, default 12.
        inMargin = typedArray.getInteger(R.styleable.ChipsView_InternalMargin, 12);

        typedArray.recycle();

        mListChips.add("Test");
        mListChips.add("Test 2");


        mPaintText.setColor(textCl);
        // This 22 px size drives the first measurement; onMeasure then replaces it.
        mPaintText.setTextSize(22);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = (int)mPaintText.getTextSize();
        // текст занимает 0.8 высоты: высота по тексту, чтобы размер текста не убывал с каждым замером
        int heightMin = (int) Math.ceil(size / 0.8f);
        int widthMin = size;
        // Content width is one text size of padding plus, for each chip, its upper-cased text
        // width, one text size and the margin. With size 22, margin 12 and two chips 40 and 60 px
        // wide: 22 + 74 + 94 = 190.
        for (String chip : mListChips) widthMin += (int) mPaintText.measureText(chip.toUpperCase()) + size + inMargin;

        //корректировка границ по запросу от Parent для корректного отображения Wrap_content
        int widthSize = 0;
        int heightSize = 0;
        int widthRequest = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightRequest = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the parent's size, AT_MOST caps the content size at it, and UNSPECIFIED
        // uses the content size.
        if (widthRequest == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthRequest == MeasureSpec.AT_MOST) {
            width = Math.min(widthMin, widthSize);
        } else {
            width = widthMin;
        }


        if (heightRequest == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightRequest == MeasureSpec.AT_MOST) {
            height = Math.min(heightMin, heightSize);
        } else {
            height = heightMin;
        }

        // With heightMin = ceil(size / 0.8), the next pass recovers the same size: 22 gives height
        // 28, and 28 * 0.8 = 22.4, which is cast back to 22.
        mPaintText.setTextSize((int)(height*0.8f));
        setMeasuredDimension(width, height);


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background paint is rebuilt on each draw with the current backCl and ends up in FILL
        // style.
        Paint mPaintMain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintMain.setColor(backCl);
        mPaintMain.setStyle(Paint.Style.STROKE);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextAlign(Paint.Align.CENTER);


        Rect bounds = new Rect();

        mPaintMain.setStyle(Paint.Style.FILL);

        // The tallest stored text, measured before upper-casing, sets one shared unit for chip
        // height, end caps and row spacing, so every chip has the same shape.
        int maxHeightWord = 0;
        for (int i=0;i<mListChips.size();i++){
            String buf = mListChips.get(i);
            mPaintText.getTextBounds(buf,0,buf.length(),bounds);
            maxHeightWord = Math.max(maxHeightWord,bounds.height());
        }

        float moveX = 0;
        float moveY = 0;
        for (int i=0; i < mListChips.size(); i++){
            String txtDraw = mListChips.get(i).toUpperCase();
            // bounds now holds the upper-cased text size. Each chip is a rectangle from 1.2 units
            // above the baseline to 0.4 below, capped at both ends by circles of radius 0.8 units.
            mPaintText.getTextBounds(txtDraw,0,txtDraw.length(),bounds);

            // The first chip starts 0.33 units plus the margin from the left, with its baseline at
            // 1.333 units. A later chip moves to a new row when its right edge, padding and margin
            // would reach the width. Each new row's baseline is 1.666 units plus the margin lower;
            // with a unit of 20 and margin 12 that step is 45.32.
            if (i == 0) {
                moveX = maxHeightWord * 0.33f + inMargin;
                moveY += maxHeightWord * 1.333f;
            }else{
                if (moveX + bounds.width() + maxHeightWord * 0.666f + inMargin >= width) {
                    moveX = maxHeightWord * 0.33f + inMargin;
                    moveY += maxHeightWord * 1.666f + inMargin;
                }
            }

            //на всю ширину
            canvas.drawRect(
                    moveX + maxHeightWord * 0.33f,
                    moveY - 1.2f * maxHeightWord,
                    moveX + bounds.width() - maxHeightWord * 0.33f,
                    moveY + maxHeightWord * 0.4f,
                    mPaintMain);

            //Левый круг
            canvas.drawCircle(
                    moveX + maxHeightWord * 0.33f,
                    moveY - maxHeightWord * 0.4f,
                    maxHeightWord * 1.6f / 2,
                    mPaintMain);

            //Правый круг
            canvas.drawCircle(
                    moveX + bounds.width() - maxHeightWord * 0.33f,
                    moveY - maxHeightWord * 0.4f,
                    maxHeightWord * 1.6f / 2,
                    mPaintMain);

            //Текст
            canvas.drawText(
                    txtDraw,
                    moveX + bounds.width() * 0.5f,
                    moveY - bounds.height() * 0.05f,
                    mPaintText);

            // Moves past the chip: its text width, one full unit for the two rounded ends, and the
            // margin.
            moveX += bounds.width() + maxHeightWord + inMargin;
        }

    }


    //public.......................................................................................
    public void setBackColor(int backCl) {
        this.backCl = backCl;
        invalidate();
    }

    /**
     * The paint is updated here because onDraw never reapplies textCl; backCl, by contrast, is
     * read on every draw.
     */
    public void setTextCl(int textCl) {
        this.textCl = textCl;
        mPaintText.setColor(textCl);
        invalidate();
    }

    /**
     * An index at or above the size throws Surface.OutOfResourcesException, while a negative index
     * reaches the list and throws its IndexOutOfBoundsException.
     */
    public String getTextChip(int number){
        if (number < mListChips.size()) return mListChips.get(number);
        else throw new Surface.OutOfResourcesException("Out of List Chips");
    }

    public void AddChips(String Text){
        mListChips.add(Text);
        invalidate();
    }

    public void DelChips(int number){
        if (number < mListChips.size()) mListChips.remove(number);
        else throw new Surface.OutOfResourcesException("Out of List Chips");
        invalidate();
    }

    public void ClearChips(){
        mListChips.clear();
        invalidate();
    }

}
