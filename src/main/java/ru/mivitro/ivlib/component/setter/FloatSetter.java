/*
 * Keeps a float value, its bounds and its precision as integers scaled by multiple (10^precision)
 * and draws a horizontal ruler centred on the current value. Setters convert float input to scaled
 * ints and then call checkInternalValue. The checkInternalValueIndividual override fits the pixel
 * step to the view width and picks the tick density. onDraw uses the shared fields value,
 * valueMin, valueMax, step, subStep and deltaX. It draws from the centre in two passes, first
 * rightward with increasing values, then leftward with decreasing ones.
 */
package ru.mivitro.ivlib.component.setter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import ru.mivitro.ivlib.CommonStringStatic;
import ru.mivitro.ivlib.R;

/**
 * Данный класс предоставляет интерфейс для сеттера чисел с плавающей запятой.
 */
public class FloatSetter extends NumberSetter {
    /**
     * Reads the NumberSetter attributes after the base constructor, so the scaled bounds set here
     * replace any the base class set.
     */
    public FloatSetter (Context c, AttributeSet attrs)
    {
        super (c,attrs);

        TypedArray ta = getContext ().obtainStyledAttributes (attrs, R.styleable.NumberSetter);
        precision = ta.getInteger (R.styleable.NumberSetter_PrecisionFloat, 2);
        // Precision is kept in 1..4, so multiple is 10, 100, 1000 or 10000 and the int fields hold
        // at most four decimal digits.
        if (precision<1) precision = 1;
        if (precision>4) precision = 4;
        // Flooring pow gives an exact int power of ten; for precision 2 that is 100.
        multiple = (int) Math.floor (Math.pow (10,precision));
        // Bounds are stored as scaled ints: the defaults 0.0..10.0 at precision 2 become 0..1000.
        valueMin = Math.round (ta.getFloat (R.styleable.NumberSetter_ValueMinFloat, 0.0f)*multiple);
        valueMax = Math.round (ta.getFloat (R.styleable.NumberSetter_ValueMaxFloat, 10.0f)*multiple);
        float val = ta.getFloat (R.styleable.NumberSetter_ValueFloat, 0.0f);
        // The float value is read before recycle, because a recycled TypedArray must not be used
        // again; setValue then scales it with the new multiple.
        ta.recycle ();
        setValue (val);
    }

    /**
     * Rescales min, max and value from the old factor to the new one so the float values they
     * stand for stay the same, apart from rounding.
     */
    public void setPrecision (int precision){
        if (precision==this.precision)
            return;
        int preEx = this.precision;
        if (precision<1) this.precision = 1;
        else
        if (precision>4) this.precision = 4;
        else this.precision = precision;

        multiple = (int) Math.floor (Math.pow (10,this.precision));
        int preExF = (int) Math.floor (Math.pow (10,preEx));
        // Example from precision 3 to 1: a min of 12345 (12.345) becomes 12345/1000*10 = 123.45,
        // which rounds to 123 (12.3).
        valueMin = Math.round ((float) valueMin/preExF*multiple);
        valueMax = Math.round ((float) valueMax/preExF*multiple);
        value = Math.round ((float) value/preExF*multiple);
        checkInternalValue ();
    }

    public void setValueMin (double valueMin){ setValueMin ((float) valueMin); }

    /**
     * Rounds to the nearest scaled step, so 2.5 at multiple 100 becomes 250. An unchanged scaled
     * value returns early without a recheck.
     */
    public void setValueMin (float valueMin){
        int vMin = Math.round (valueMin*multiple);
        if (this.valueMin == vMin)
            return;
        this.valueMin = vMin;
        checkInternalValue ();
    }

    public void setValueMax (double valueMax){ setValueMax ((float) valueMax); }

    public void setValueMax (float valueMax){
        int vMax = Math.round (valueMax*multiple);
        if (this.valueMax == vMax)
            return;
        this.valueMax = vMax;
        checkInternalValue ();
    }

    public void setValue (double value){ setValue ((float) value); }

    /**
     * Stores the rounded scaled value, then swaps inverted bounds before checkInternalValue runs.
     */
    public void setValue (float value){
        int v = Math.round (value*multiple);
        if (v==this.value)
            return;

        this.value = v;
        // проверяем ошибки и корректируем
        if (valueMax < valueMin){
            // Swaps with no temporary: with min 500 and max 200, max becomes 700, min becomes
            // 700-500=200 and max becomes 700-200=500. Int wraparound cancels out, so this also
            // holds near overflow.
            valueMax += valueMin;
            valueMin = valueMax - valueMin;
            valueMax -= valueMin;
        }
        checkInternalValue ();
    }

    @Override
    protected void checkInternalValueIndividual () {
        // deltaV is the scaled span; for 0..2.00 at multiple 100 it is 200.
        int deltaV = (valueMax - valueMin);
        // If the whole range at the current step is narrower than the view, step (pixels per whole
        // unit) is stretched so the range fills the width. For width 400 and range 2.00, step
        // becomes 200.
        if (deltaV > 0 && getWidth ()>0 && (float) deltaV*(step/multiple) < (float) getWidth ()) {
            // если расстояние между минимумом и максимумом слишком маленькое
            step = getWidth () / ((float) deltaV / (float) multiple);
        }
        // subStep is pixels per scaled unit, which is the distance between neighbouring ticks;
        // 200/100 gives 2 px.
        if (deltaV > 0 && getWidth ()>0){
            subStep = step / multiple;
        }
        // частота штрихов
        subStepStroke = 1;
        // The short-tick interval is 1 for multiple 10, 2 for multiple 100, and stays 1 for 1000
        // and 10000.
        if (multiple==10)
            subStepStroke = Math.round (multiple/10f);
        else
        if (multiple==100)
            subStepStroke = Math.round (multiple/50f);
    }

    @Override
    protected void onDraw (Canvas canvas) {
        super.onDraw (canvas);

        // The scale starts at the centre, shifted by the base class's deltaX offset.
        float pos = getWidth ()/2f - deltaX;

        // max is the pixel distance from the current value to the maximum. If deltaX would carry
        // the scale past it, the start is pinned so the maximum sits at the centre; the minimum is
        // handled the same way below.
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
        // vv is the value whose tick gets the big label and accent marks at the view centre,
        // whatever pos is.
        int vv = checkVal ();
        // The forward pass steps one scaled unit and subStep pixels per turn, stopping past the
        // right edge or above valueMax.
        do {
            if (vv==v){
                textPaint.setTextSize (textSizeBig);
                canvas.drawText (CommonStringStatic.DecimalFormat (precision,(float) vv/multiple,false),getWidth ()*.5f,
                                 getHeight ()/2f-textBoundsBig.exactCenterY (), textPaint);
                textPaint.setTextSize (textSize);
                canvas.drawLine (getWidth ()*.5f,0,getWidth ()*.5f,getHeight ()*.15f,akcentColorPaint);
                canvas.drawLine (getWidth ()*.5f,getHeight ()*.85f,getWidth ()*.5f,getHeight (),akcentColorPaint);
            } else {
                // Only whole units are labelled, and labels within half a step of the centre are
                // skipped so they do not overlap the big centre label.
                if (v % multiple == 0){
                    // если значение в целых единицах, то подписываем его
                    if (pos < getWidth ()/2f-step/2f || pos > getWidth ()/2f+step/2f) {
                        canvas.drawText (CommonStringStatic.DecimalFormat (precision-1,(double) v/multiple,true),
                                         pos, getHeight ()/2f-textBounds.exactCenterY (), textPaint);
                    }
                }
                // Half-unit ticks (every 50 at multiple 100) reach 25% of the height; other ticks
                // on the subStepStroke grid reach 15%.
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

        // The backward pass restarts from the same clamped position and walks left until past the
        // left edge or below valueMin.
        pos = getWidth ()/2f - deltaX;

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
        do {
            if (vv==v){
                textPaint.setTextSize (textSizeBig);
                canvas.drawText (CommonStringStatic.DecimalFormat (precision,(float) vv/multiple,false),getWidth ()*.5f,
                                 getHeight ()/2f-textBoundsBig.exactCenterY (), textPaint);
                textPaint.setTextSize (textSize);
                canvas.drawLine (getWidth ()*.5f,0,getWidth ()*.5f,getHeight ()*.15f,akcentColorPaint);
                canvas.drawLine (getWidth ()*.5f,getHeight ()*.85f,getWidth ()*.5f,getHeight (),akcentColorPaint);
            } else {
                if (v % multiple == 0){
                    // если значение в целых единицах, то подписываем его
                    if (pos < getWidth ()/2f-step/2f || pos > getWidth ()/2f+step/2f) {
                        canvas.drawText (CommonStringStatic.DecimalFormat (precision-1,(float) v/multiple),pos,
                                         getHeight ()/2f-textBounds.exactCenterY (), textPaint);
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
    }

    /**
     * Converts back from scaled form: 1234 at multiple 100 gives 12.34.
     */
    public float getValue (){ return (float) value/multiple; }

    public float getValueTmp (){ return (float) valueTmp/multiple; }
}
