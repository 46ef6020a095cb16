/*
 * A horizontal ruler-style integer picker: XML attributes give the range, start value and label
 * spacing, and each setter stores one field and then re-runs the shared check.
 * checkInternalValueIndividual turns the range into pixel spacing (step, subStep, subStepStroke).
 * onDraw then paints ticks and labels outward from the centre, first to the right and then to the
 * left. Drawing relies on those spacing fields having been computed first, and on the offset
 * deltaX kept by NumberSetter.
 */
package ru.mivitro.ivlib.component.setter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import ru.mivitro.ivlib.R;

/**
 * Данный класс реализует сеттер чисел, значения которых между многкратности друг друга.
 *
 * @see ru.mivitro.ivlib.component.setter.FloatSetter
 * @see ru.mivitro.ivlib.component.setter.IntegerSetter
 */
public class MultiSetter extends NumberSetter {
    public MultiSetter (Context c, AttributeSet attrs)
    {
        super (c,attrs);

        // Attributes come from the NumberSetter styleable. Without them the range is 0 to 1000,
        // the start value is 0 and labels come every 100 units. The array is recycled before
        // setValue runs, so the start value gets the same correction as any later call.
        TypedArray ta = getContext ().obtainStyledAttributes (attrs, R.styleable.NumberSetter);
        valueMin = ta.getInteger (R.styleable.NumberSetter_ValueMinInt, 0);
        valueMax = ta.getInteger (R.styleable.NumberSetter_ValueMaxInt, 1000);
        int val = ta.getInteger (R.styleable.NumberSetter_ValueInt, 0);
        multiple = ta.getInteger (R.styleable.NumberSetter_MultipleInt, 100);
        ta.recycle ();

        // устанавливаем значение
        setValue (val);
    }

    public void setValueMin (int valueMin){
        this.valueMin = valueMin;
        checkInternalValue ();
    }

    public void setValueMax (int valueMax){
        this.valueMax = valueMax;
        checkInternalValue ();
    }

    /**
     * Only this setter repairs a reversed range; setValueMin and setValueMax store their argument
     * as it is.
     */
    public void setValue (int value){
        this.value = value;
        // проверяем ошибки и корректируем
        if (valueMax < valueMin){
            // Swaps the bounds without a temporary: with min 10 and max 5, max becomes 15, then
            // min becomes 15-10=5, then max becomes 15-5=10.
            valueMax += valueMin;
            valueMin = valueMax - valueMin;
            valueMax -= valueMin;
        }
        checkInternalValue ();
    }

    public void setMultiple (int multiple){
        this.multiple = multiple;
        checkInternalValue ();
    }

    @Override
    protected void checkInternalValueIndividual () {
        // Widens step when the whole range would be narrower than the view. With width 500, range
        // 1000 and multiple 100, any step under 50 gives under 500 pixels, so step becomes
        // 500/(1000/100)=50, one labelled interval per 50 pixels.
        int deltaV = (valueMax - valueMin);
        if ((float) deltaV*(step/multiple) < (float) getWidth ())
            // если расстояние между минимумом и максимумом слишком маленькое
            step = getWidth () / ((float) deltaV / (float) multiple);

        // subStep is the pixel width of one unit (50/100=0.5 in that example). subStepStroke is
        // the spacing of short ticks in units: 10 for multiple 100, and 1 when multiple is under
        // 10.
        subStep = step / multiple;
        // частота штрихов
        subStepStroke = 1;
        if (multiple>=10)
            subStepStroke = Math.round (multiple/10f);
    }

    @Override
    protected void onDraw (Canvas canvas) {
        super.onDraw (canvas);

        // Starts at the centre shifted by deltaX, then clamps it. (valueMax-value)*subStep is how
        // far the maximum lies right of the current value, and (valueMin-value)*subStep how far
        // the minimum lies left, so neither end of the ruler moves past the centre line.
        float pos = getWidth ()/2f - deltaX;;

        float max = (float) valueMax - (float) value;
        max *= subStep;
        if (max < deltaX) {
            pos = getWidth ()/2f - max;
        } else {
            max = (float) valueMin - (float) value;
            max *= subStep;
            if (max > deltaX)
                pos = getWidth ()/2f - max;
        }

        int v = value;
        // vv comes from checkVal. The unit equal to it is drawn large at the centre with accent
        // ticks, not at pos.
        int vv = checkVal ();
        // The first pass walks right. Being a do-while, it draws at least one unit, and it stops
        // past the right edge or after valueMax.
        do {
            if (vv==v){
                textPaint.setTextSize (textSizeBig);
                canvas.drawText (Integer.toString (vv),getWidth ()*.5f,
                        getHeight ()/2f-textBoundsBig.exactCenterY (), textPaint);
                textPaint.setTextSize (textSize);
                canvas.drawLine (getWidth ()*.5f,0,getWidth ()*.5f,getHeight ()*.15f,akcentColorPaint);
                canvas.drawLine (getWidth ()*.5f,getHeight ()*.85f,getWidth ()*.5f,getHeight (),akcentColorPaint);
            } else {
                if (v % multiple == 0){
                    // если значение кратно multiple, то подписываем его
                    if (pos < getWidth ()/2f-step/2f || pos > getWidth ()/2f+step/2f) {
                        canvas.drawText (Integer.toString (v), pos, getHeight ()/2f-textBounds.exactCenterY (), textPaint);
                    }
                }
                // Long ticks come every round(multiple/2) units and short ticks every
                // subStepStroke units; for multiple 100 that is every 50 and every 10.
                if (v % Math.round (multiple/2f)==0) {
                    // выше нижней границы выбранного значения
                    canvas.drawLine (pos,0,pos,getHeight ()*.25f,baseColorPaint);
                    // ниже нижней границы выбранного значения
                    canvas.drawLine (pos,getHeight ()*.75f,pos,getHeight (),baseColorPaint);
                } else if (v % subStepStroke == 0){
                    // выше нижней границы выбранного значения
                    canvas.drawLine (pos,0,pos,getHeight ()*.15f,baseColorPaint);
                    // ниже нижней границы выбранного значения
                    canvas.drawLine (pos,getHeight ()*.85f,pos,getHeight (),baseColorPaint);
                }
            }
            // конистируем позицию и значение
            v++;
            pos += subStep;
        } while (!(pos > getWidth ()) && v <= valueMax);

        // Same start and clamp as before the first pass, so both passes begin at the same x.
        pos = getWidth ()/2f - deltaX;;

        max = (float) valueMax - (float) value;
        max *= subStep;
        if (max < deltaX) {
            pos = getWidth ()/2f - max;
        } else {
            max = (float) valueMin - (float) value;
            max *= subStep;
            if (max > deltaX)
                pos = getWidth ()/2f - max;
        }


        v = value;
        // The second pass walks left, stopping past the left edge or below valueMin; the starting
        // unit is drawn by both passes.
        do {
            if (vv==v){
                textPaint.setTextSize (textSizeBig);
                canvas.drawText (Integer.toString (vv),getWidth ()*.5f,
                        getHeight ()/2f-textBoundsBig.exactCenterY (), textPaint);
                textPaint.setTextSize (textSize);
                canvas.drawLine (getWidth ()*.5f,0,getWidth ()*.5f,getHeight ()*.15f,akcentColorPaint);
                canvas.drawLine (getWidth ()*.5f,getHeight ()*.85f,getWidth ()*.5f,getHeight (),akcentColorPaint);
            } else {
                if (v % multiple == 0){
                    // если значение кратно multiple, то подписываем его
                    if (pos < getWidth ()/2f-step/2f || pos > getWidth ()/2f+step/2f) {
                        canvas.drawText (Integer.toString (v), pos, getHeight ()/2f-textBounds.exactCenterY (), textPaint);
                    }
                }
                if (v % Math.round (multiple/2f)==0) {
                    // выше нижней границы выбранного значения
                    canvas.drawLine (pos,0,pos,getHeight ()*.25f,baseColorPaint);
                    // ниже нижней границы выбранного значения
                    canvas.drawLine (pos,getHeight ()*.75f,pos,getHeight (),baseColorPaint);
                } else if (v % subStepStroke == 0){
                    // выше нижней границы выбранного значения
                    canvas.drawLine (pos,0,pos,getHeight ()*.15f,baseColorPaint);
                    // ниже нижней границы выбранного значения
                    canvas.drawLine (pos,getHeight ()*.85f,pos,getHeight (),baseColorPaint);
                }
            }
            // конистируем позицию и значение
            v--;
            pos -= subStep;
        } while (!(pos < 0) && v >= valueMin);

        // The range ends are drawn one textSize in from each side, over any ticks already there.
        if (showExtremeValue) {
            canvas.drawText (Integer.toString (valueMin),textSize,getHeight ()*.5f,textPaint);
            canvas.drawText (Integer.toString (valueMax),getWidth ()-textSize,getHeight ()*.5f,textPaint);
        }
    }

    public int getValue (){ return value; }

    /**
     * valueTmp is not assigned in this class; this returns the inherited field as it stands.
     */
    public int getValueTmp (){ return valueTmp; }
}
