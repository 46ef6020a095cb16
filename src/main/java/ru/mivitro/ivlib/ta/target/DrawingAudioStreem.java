/*
 * Renders a list of signed byte audio buffers as a custom Android view. setAudioBuffer stores a
 * shallow copy of the list, rebuilds the average, minimum and maximum series for each buffer
 * through convertBuffers, and asks for a redraw; onSizeChanged runs the same rebuild. onDraw
 * prints the view size, the length of the average series and the largest average as text. It then
 * draws the samples of the first buffer as one-pixel columns around the vertical midpoint.
 */
package ru.mivitro.ivlib.ta.target;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

public class DrawingAudioStreem extends View {
    /**
     * Holds the buffers as last passed to setAudioBuffer. The three series below are built from it
     * by index and are rebuilt together in convertBuffers.
     */
    private ArrayList<byte[]> data = new ArrayList<>();
    private ArrayList<Float> dataForDraw = new ArrayList<>();
    private ArrayList<Float> dataForDrawMin = new ArrayList<>();
    private ArrayList<Float> dataForDrawMax = new ArrayList<>();

    /**
     * Hold the extremes of the average series. Both start from zero, so maxValue is never negative
     * and minValue is never positive.
     */
    private float maxValue, minValue;
    private Paint hitPointPaint;
    private Paint hitPointRangePaint;

    public DrawingAudioStreem(Context context) {
        super(context);
        hitPointPaint = new Paint();
        hitPointPaint.setAntiAlias(true);
        hitPointPaint.setDither(true);
        hitPointPaint.setColor(Color.BLACK);
        hitPointPaint.setStyle(Paint.Style.FILL);
        hitPointPaint.setStrokeWidth(1);
        hitPointPaint.setTextSize(12);

        hitPointRangePaint = new Paint();
        hitPointRangePaint.setAntiAlias(true);
        hitPointRangePaint.setDither(true);
        hitPointRangePaint.setColor(Color.parseColor("#FF9100"));
        hitPointRangePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        convertBuffers();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Sets the horizontal pixels per buffer, with a floor of 1. For example, 800 px with 1000
        // buffers gives 0.8, which becomes 1.
        float koln = (float) getWidth() / (float) data.size();
        float mid = (float)getHeight() / (float)2;
        if(koln < 1)
            koln = 1;

        canvas.drawText("w*h = " + getWidth() + "*"+ getHeight(), 0, 15, hitPointPaint);
        canvas.drawText("siz = " + Integer.toString(dataForDraw.size()),0,30, hitPointPaint);
        canvas.drawText(Float.toString(maxValue), 10, 45, hitPointPaint);

        // Only the first buffer is drawn, and only when the list is not empty.
        if (data.size() > 0)
            drawColumnItem(canvas, data.get(0), mid, koln);
    }


    // Каждый отсчёт буфера рисуется столбиком шириной в один пиксель от средней линии
    private void drawColumnItem(Canvas canvas, byte[] value, float mid, float koln) {
        // Canvas y grows downward, so a positive sample extends below mid and a negative one
        // extends above it. Sample 20 at index 3 fills x 3..4 and y mid..mid+20. Heights stay
        // within -128..127 pixels.
        for (int i = 0; i < value.length; i++) {
            float data = value[i];
            if (data >= 0)
                canvas.drawRect(0+i, mid, 0+i+1, mid+data, hitPointRangePaint);
            else
                canvas.drawRect(0+i, mid+data, 0+i+1, mid, hitPointRangePaint);
        }
    }


    private void drawColumn(Canvas canvas, float value, float mid, float positionX, float width) {
        // Uses the opposite orientation to drawColumnItem: positive values rise above mid and
        // negative ones drop below it, each spanning width pixels from positionX.
        if (value >= 0)
            canvas.drawRect(positionX, mid - value, positionX + width, mid, hitPointRangePaint);
        else
            canvas.drawRect(positionX, mid, positionX+width, mid - value, hitPointRangePaint);
    }

    /**
     * Sums in an int and divides as a float, so {10, -4, 6} gives 12 / 3 = 4.0. An empty array
     * gives 0 / 0, which is NaN.
     */
    private float avg(byte[] value) {
        int r = 0;
        for (int i = 0; i < value.length; i++) {
            r += value[i];
        }
        return (float) r / value.length;
    }

    /**
     * Because r starts at zero, the result is the smallest sample capped at 0: {5, 7} yields 0 and
     * {5, -3} yields -3.
     */
    private float min(byte[] value) {
        int r = 0;
        for (int i = 0; i < value.length; i++) {
            r = Math.min(value[i], r);
        }
        return r;
    }

    /**
     * Mirrors min: the result is the largest sample with a floor of 0, so {-5, -2} yields 0.
     */
    private float max(byte[] value) {
        int r = 0;
        for (int i = 0; i < value.length; i++) {
            r = Math.max(value[i], r);
        }
        return r;
    }

    public void setAudioBuffer(ArrayList<byte[]> data) {
        this.data.clear();
        // clone copies the list but shares the byte arrays with the caller. Changes the caller
        // later makes to those arrays reach onDraw, while the derived series keep their old values
        // until the next rebuild.
        this.data = (ArrayList<byte[]>) data.clone();
        convertBuffers();
        invalidate();
    }

    private void convertBuffers() {
        convertBufferAvg();
        convertBufferMax();
        convertBufferMin();
    }

    private void convertBufferAvg() {
        dataForDraw.clear();
        maxValue = 0;
        minValue = 0;
        for (int i = 0; i < data.size(); i++) {
            dataForDraw.add(avg(data.get(i)));
            // Reading back index i works because each pass appends exactly one element to the list
            // cleared above.
            maxValue = Math.max(dataForDraw.get(i), maxValue);
            minValue = Math.min(dataForDraw.get(i), minValue);
        }
    }
    private void convertBufferMin() {
        dataForDrawMin.clear();
        for (int i = 0; i < data.size(); i++) {
            dataForDrawMin.add(min(data.get(i)));
        }
    }
    private void convertBufferMax() {
        dataForDrawMax.clear();
        for (int i = 0; i < data.size(); i++) {
            dataForDrawMax.add(max(data.get(i)));
        }
    }
}
