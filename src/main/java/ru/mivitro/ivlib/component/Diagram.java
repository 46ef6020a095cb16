/*
 * A custom view that draws a horizontal bar across its lower half, split between a positive and a
 * negative value in proportion to their sizes. The upper half holds a colored legend square and
 * label for each value. onMeasure chooses the size and scales both text paints from the final
 * height, and onDraw reads those sizes. Values come from XML attributes or the two setters, each
 * of which triggers a redraw.
 */
package ru.mivitro.ivlib.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ru.mivitro.ivlib.CommonStringStatic;
import ru.mivitro.ivlib.R;

public class Diagram  extends View {

    //здесь текст относится к цветам диаграммы
    private Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    //дополнительное окрашивание и размер текста
    private Paint mPaintTextDiagram = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A shared fill paint; onDraw switches its color between the positive, negative and neutral
     * colors.
     */
    private Paint mPaintMain = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int width;
    private int positiveColor;

    private int negativeColor;
    private int netralColor;

    private int height;
    private int textColor;
    private int textColorInfo;
    private String positiveText;
    private String negativeText;
    private float pValue;
    private float nValue;

    public Diagram(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedEvent = getContext().obtainStyledAttributes(attrs, R.styleable.Diagram);

        positiveColor = typedEvent.getColor(R.styleable.Diagram_PositiveColor, Color.DKGRAY);
        negativeColor = typedEvent.getColor(R.styleable.Diagram_NegativeColor, Color.GRAY);
        // Color 0 is fully transparent, so the bar drawn for a zero total is invisible.
        netralColor   = 0;

        textColor = typedEvent.getColor(R.styleable.Diagram_DiTextColor, Color.BLACK);
        textColorInfo = typedEvent.getColor(R.styleable.Diagram_DiTextColorInfo, Color.WHITE);

        negativeText = typedEvent.getString(R.styleable.Diagram_NegativeText);
        if (negativeText == null) negativeText = "negative";
        positiveText = typedEvent.getString(R.styleable.Diagram_PositiveText);
        if (positiveText == null) positiveText = "positive";

        // The defaults give a 70/30 split.
        pValue = typedEvent.getFloat(R.styleable.Diagram_PositiveValue,70);
        nValue = typedEvent.getFloat(R.styleable.Diagram_NegativeValue,30);

        typedEvent.recycle();


        // These colors are replaced in onDraw by textColor and textColorInfo, and the sizes are
        // replaced in onMeasure.
        mPaintText.setColor(Color.BLACK);
        mPaintText.setTextSize(14);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextAlign(Paint.Align.LEFT);

        mPaintTextDiagram.setColor(Color.WHITE);
        mPaintTextDiagram.setTextSize(23);
        mPaintTextDiagram.setStyle(Paint.Style.FILL);
        mPaintTextDiagram.setTextAlign(Paint.Align.CENTER);

        mPaintMain.setColor(positiveColor);
        mPaintMain.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Minimum height is five text sizes, but the content width is a single text size, so a
        // usable width has to come from an EXACTLY spec from the parent.
        int size = (int)mPaintText.getTextSize();
        // текст занимает 0.2 высоты: высота по тексту, чтобы размер текста не убывал с каждым замером
        int heightMin = (int) Math.ceil(size / 0.2f);
        int widthMin = size;

        //корректировка границ по запросу от Parent для корректного отображения Wrap_content
        int widthSize = 0;
        int heightSize = 0;
        int widthRequest = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightRequest = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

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

        // Legend text takes 0.2 of the height, matching heightMin; percentages inside the bar take
        // 0.27.
        mPaintText.setTextSize(height * 0.2f);

        mPaintTextDiagram.setTextSize(height * 0.27f);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A total of zero or less draws only the neutral bar, which also keeps widthOne from
        // dividing by zero.
        if (pValue + nValue > 0) {

            // Pixels per value unit: with width 300 and values 70 and 30, widthOne is 3, so the
            // positive segment ends at x = 210.
            float widthOne = (float) getWidth() / (pValue + nValue);
            mPaintText.setColor(textColor);
            mPaintTextDiagram.setColor(textColorInfo);
            mPaintMain.setColor(positiveColor);

            //позитив
            canvas.drawRect(0, getHeight() * 0.5f, pValue * widthOne, getHeight(), mPaintMain);
            // Raises the percentage baseline from the bottom edge: with height 100 and text size
            // 27, (50 - 27) * 0.65 = 14.95, giving a baseline near y = 85.
            float heightLine = (getHeight() * 0.5f - mPaintTextDiagram.getTextSize()) * 0.65f;
            // Values below 10 get no label. The label is the raw value with a "%" suffix, not its
            // share of the total, so 70 prints as "70%".
            if (pValue >= 10) {
                canvas.drawText(CommonStringStatic.DecimalFormat(1, pValue)+"%", pValue * widthOne * 0.5f, getHeight() - heightLine, mPaintTextDiagram);
            }
            //обозначения +
            canvas.drawRect(mPaintTextDiagram.getTextSize() * 0.25f, getHeight() * 0.25f - mPaintTextDiagram.getTextSize() * 0.25f, mPaintTextDiagram.getTextSize() * 1.25f, getHeight() * 0.25f + mPaintTextDiagram.getTextSize() * 0.25f, mPaintMain);
            // The legend square drawn just above spans 0.25 to 1.25 text sizes around a quarter of
            // the height; the label starts at 1.5 text sizes and uses the smaller legend paint.
            canvas.drawText(positiveText, mPaintTextDiagram.getTextSize() * 1.5f, getHeight() * 0.25f + mPaintTextDiagram.getTextSize() * 0.25f, mPaintText);

            //негатив
            mPaintMain.setColor(negativeColor);
            // The negative segment fills from the end of the positive segment to the right edge.
            canvas.drawRect(pValue * widthOne, getHeight() * 0.5f, getWidth(), getHeight(), mPaintMain);
            if (nValue >= 10) {
                canvas.drawText(CommonStringStatic.DecimalFormat(1, nValue)+"%", pValue * widthOne + nValue * widthOne * 0.5f, getHeight() - heightLine, mPaintTextDiagram);
            }
            //обозначения -
            canvas.drawRect(getWidth() * 0.5f + mPaintTextDiagram.getTextSize() * 0.25f, getHeight() * 0.25f - mPaintTextDiagram.getTextSize() * 0.25f, getWidth() * 0.5f + mPaintTextDiagram.getTextSize() * 1.25f, getHeight() * 0.25f + mPaintTextDiagram.getTextSize() * 0.25f, mPaintMain);
            // The negative legend mirrors the positive one, shifted to start at the middle of the
            // width.
            canvas.drawText(negativeText, getWidth() * 0.5f + mPaintTextDiagram.getTextSize() * 1.5f, getHeight() * 0.25f + mPaintTextDiagram.getTextSize() * 0.25f, mPaintText);
        }else{
            mPaintMain.setColor(netralColor);
            canvas.drawRect(0, getHeight() * 0.5f, getWidth(),getHeight(), mPaintMain);
        }

    }

    /**
     * Each setter changes only one side, so the split always reflects the latest pair of values.
     */
    public void setPValue(float pValue) {
        this.pValue = pValue;
        invalidate();
    }

    public void setNValue(float nValue) {
        this.nValue = nValue;
        invalidate();
    }
}
