/*
 * Shows a vertical integer scale with labels at every multiple of a configurable step. The
 * constructor reads min, max, start value and multiple from the NumberSetter styleable attributes,
 * and each setter then calls checkInternalValue so the inherited layout is recomputed.
 * checkInternalValueIndividual turns the range into pixel spacing (step, subStep, subStepStroke),
 * which onDraw uses to place ticks and labels around the centre line, shifted by the inherited
 * deltaY.
 */
package ru.mivitro.ivlib.component.setter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import ru.mivitro.ivlib.R;

public class MultiSetterVertical extends NumberSetterVertical {

    public MultiSetterVertical(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Get values from attr's
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumberSetter);
        valueMin = a.getInteger(R.styleable.NumberSetter_ValueMinInt, 0);
        valueMax = a.getInteger(R.styleable.NumberSetter_ValueMaxInt,1000);
        int value = a.getInteger(R.styleable.NumberSetter_ValueInt, 0);
        multiple = a.getInteger(R.styleable.NumberSetter_MultipleInt,100);
        a.recycle();
        // Passing the start value through setValue lets it swap an inverted min/max from the
        // attributes before the value is checked.
        setValue(value);//Можно было бы задать напрямую свой, но так мы учтём возможную корректировку минимальных и макимальных значений
    }

    /**
     * Unlike setValue, this and setValueMax do not swap min and max if they end up inverted.
     */
    public void setValueMin(int valueMin) {
        this.valueMin = valueMin;
        checkInternalValue();
    }

    public void setValueMax(int valueMax) {
        this.valueMax = valueMax;
        checkInternalValue();
    }


    public void setValue(int value) {
        this.value = value;
        // Swaps min and max without a temporary: with min 10 and max 5, max becomes 15, min
        // becomes 15-10=5, then max becomes 15-5=10.
        if(this.valueMax<this.valueMin){
            this.valueMax+=this.valueMin;
            this.valueMin=valueMax-valueMin;
            this.valueMax-=valueMin;
        }
        checkInternalValue();
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
        checkInternalValue();
    }

    @Override
    protected void checkInternalValueIndividual() {
        // Что бы помещалось побольше кратных значений на экране,если помещается меньше, то помещаем хоть сколько.
        int delta = valueMax - valueMin;
        // step/multiple*delta is the whole scale's height in pixels, and if it is shorter than the
        // view, step is enlarged so the range fills the height; for example, height 500, range
        // 0..1000 and multiple 100 give a step of at least 500/10=50 px.
        if (step /multiple*delta < this.getHeight()) {
            step = (float) this.getHeight() / ((float) delta / multiple);
        }
        // subStep is pixels per single unit; subStepStroke spaces the minor ticks, so multiple 100
        // gives one every 10 units, while a multiple under 10 gives one per unit.
        subStep=step/multiple;
        subStepStroke=1;
        if(multiple>=10){
            subStepStroke = Math.round((float)multiple/10);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //отрисовка списка значений
        float yU = this.getHeight() / 2f - deltaY;//Стартовая позиция
        //небольшой лайфхак, что бы отцетировать линией значение если оно близко к краю
        float deltaVM;
        // Limits the scroll offset so the scale ends cannot pass the centre line: deltaVM is the
        // pixel distance from value to valueMax, or to valueMin (negative) in the else branch.
        deltaVM = (valueMax-value)*subStep;
        if(deltaVM<deltaY) {
            yU= this.getHeight() / 2f - deltaVM;
        }else{
            deltaVM = (valueMin-value)*subStep;
            if(deltaVM>deltaY){
                yU= this.getHeight() / 2f - deltaVM;
            }
        }
        float yD = yU;


        int i =value;// значение в списке

        // When i reaches vTmp, that value is drawn large at the centre with accent marks instead
        // of a normal tick.
        int vTmp = checkVal();// Значение под чертой, отцентрированное но основной шкале, если его там нет, то нечего и искать.
        //снизу вверх от центра
        while (true){
            if(vTmp==i){ // рисуем черту.
                textPaint.setTextSize(textSizeBig);
                canvas.drawText(Integer.toString(vTmp), this.getWidth() * 0.5f, this.getHeight() / 2f - textBoundsBig.exactCenterY(), textPaint);
                textPaint.setTextSize(textSize);
                canvas.drawLine(0, this.getHeight() * 0.5f , this.getWidth() * 0.15f  ,this.getHeight() * 0.5f, akcentColorPaint);
                canvas.drawLine(this.getWidth() * 0.85f, this.getHeight() * 0.5f , this.getWidth() ,this.getHeight() * 0.5f, akcentColorPaint);
            }else {
                if (i % multiple == 0) {
                    // Labels within half a step of the centre are skipped so they do not overlap
                    // the large centre value.
                    if (yD < this.getHeight() / 2f - step / 2f || yD > this.getHeight() / 2f + step / 2f) {
                        canvas.drawText(Integer.toString(i), this.getWidth() * 0.5f, yD, textPaint);
                    }
                }
                // With multiple 100, long quarter-width ticks fall every 50 units and short ones
                // every subStepStroke units.
                if(i %Math.round((float)multiple/2) == 0) {
                    canvas.drawLine(0, yD , this.getWidth() * 0.25f  ,yD, baseColorPaint);
                    canvas.drawLine(this.getWidth() * 0.75f, yD , this.getWidth() ,yD, baseColorPaint);
                } else if(i%subStepStroke==0) {
                    canvas.drawLine(0, yD , this.getWidth() * 0.15f  ,yD, baseColorPaint);
                    canvas.drawLine(this.getWidth() * 0.85f, yD , this.getWidth() ,yD, baseColorPaint);
                }
            }
            yD += subStep;
            i++;
            if (yD > this.getHeight() || i > valueMax) break;

        }
        // The second pass walks down from value toward the top edge or valueMin, so value itself
        // is drawn by both passes at the same spot.
        i=value;
        //сверху вниз от центра
        while (true){
            if(vTmp==i){
                textPaint.setTextSize(textSizeBig);
                canvas.drawText(Integer.toString(vTmp), this.getWidth() * 0.5f, this.getHeight() / 2f - textBoundsBig.exactCenterY(), textPaint);
                textPaint.setTextSize(textSize);
                canvas.drawLine(0, this.getHeight() * 0.5f , this.getWidth() * 0.15f  ,this.getHeight() * 0.5f, akcentColorPaint);
                canvas.drawLine(this.getWidth() * 0.85f, this.getHeight() * 0.5f , this.getWidth() ,this.getHeight() * 0.5f, akcentColorPaint);
            }else {
                if (i % multiple == 0) {
                    if (yU < this.getHeight() / 2f - step / 2f || yU > this.getHeight() / 2f + step / 2f) {
                        canvas.drawText(Integer.toString(i), this.getWidth() * 0.5f, yU, textPaint);
                    }
                }
                if(i %Math.round((float)multiple/2) == 0) {
                    canvas.drawLine(0, yU , this.getWidth() * 0.25f  ,yU, baseColorPaint);
                    canvas.drawLine(this.getWidth() * 0.75f, yU , this.getWidth() ,yU, baseColorPaint);
                } else if(i%subStepStroke==0) {
                    canvas.drawLine(0, yU , this.getWidth() * 0.15f  ,yU, baseColorPaint);
                    canvas.drawLine(this.getWidth() * 0.85f, yU , this.getWidth() ,yU, baseColorPaint);
                }
            }
            yU -= subStep;
            i--;
            if (yU < 0 || i < valueMin) break;

        }
    }

    public int getValue(){
       return value;
    }
    public int getValueTmp(){
        return valueTmp;
    }

}
