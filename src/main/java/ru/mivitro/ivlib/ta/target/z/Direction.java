/*
 * A circular dial that shows an angle in degrees, with 0 at the top and positive values running
 * clockwise. onSizeChanged rebuilds the text sizes, the radius and the arrow and bullet paths in
 * proportion to the view's size, and onDraw relies on those values. A touch or drag sets the angle
 * from the finger position, while setAngle accepts only values strictly between -180 and 180. Both
 * constructors run Init and set useAngle to true, so the degree labels are drawn.
 */
package ru.mivitro.ivlib.ta.target.z;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ru.mivitro.ivlib.CommonStringStatic;
import ru.mivitro.ivlib.graphics.GMath;
import ru.mivitro.ivlib.graphics.GPoint;

public class Direction extends View {
    private Paint baseColorPaint;
    private float angle;
    private Paint arrowPaint;
    private Paint textPaint;
    private float textSize = 15;
    private float textSizeCaption = 15;
    private float radiusSpot;
    /**
     * Set to the shorter side of the view; onDraw scales it down, for example to 0.45 of it for
     * the disc radius.
     */
    private float radius;
    private Path pathArrow = new Path();
    private Matrix matrix = new Matrix();
    private Path pathBullet = new Path();
    private int color100;
    private int color50;
    private int color0;
    private Paint backgroundPaint;
    private boolean useAngle;

    public Direction(Context context) {
        super(context);
        Init();
        useAngle = true;
    }

    public Direction(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init();
        useAngle = true;
    }

    private void Init() {
        // Alpha 10 makes these sector colors very translucent, so they only tint the disc
        // underneath.
        color100 = Color.argb(10, 255, 0, 0);
        color50 = Color.argb(10, 0, 0, 255);
        color0 = Color.argb(10, 0, 255, 0);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        baseColorPaint = new Paint();
        baseColorPaint.setAntiAlias(true);
        baseColorPaint.setDither(true);
        baseColorPaint.setColor(Color.DKGRAY);
        baseColorPaint.setStyle(Paint.Style.FILL);
        baseColorPaint.setStrokeWidth(1);

        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(Color.GRAY);
        arrowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The text sizes and the spot radius follow the height; for example, a height of 400 gives
        // text 40, captions 32 and a spot radius of 20.
        textSize = getHeight() * 0.1f;
        textSizeCaption = getHeight() * 0.08f;

        radius = Math.min(getWidth(), getHeight());

        radiusSpot = (textSize * 0.5f);

        // A triangle from the centre up to 5% of the height, 2 * radiusSpot wide at its tip. It is
        // built pointing at angle 0, and onDraw rotates it.
        pathArrow  = new Path();
        pathArrow.moveTo(getWidth() * 0.5f, getHeight() * 0.5f);
        pathArrow.lineTo(getWidth() * 0.5f + -radiusSpot, getHeight() * 0.05f);
        pathArrow.lineTo(getWidth() * 0.5f + radiusSpot, getHeight() * 0.05f);
        pathArrow.lineTo(getWidth() * 0.5f, getHeight() * 0.5f);
        pathArrow.close();

        pathBullet = new Path();
        // A small lens shape centred on the middle of the view, between 45% and 55% of the height.
        pathBullet.moveTo(getWidth() * 0.49f, getHeight() * 0.55f);
        pathBullet.quadTo(getWidth() * 0.48f, getHeight() * 0.5f, getWidth() * 0.5f, getHeight() * 0.45f);
        pathBullet.quadTo(getWidth() * 0.52f, getHeight() * 0.5f, getWidth() * 0.51f, getHeight() * 0.55f);
        pathBullet.close();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 400x300 view, radius is 300 and radiusMax is 135, so the disc (diameter 270) fits
        // inside the shorter side.
        float radiusMax = radius * 0.45f;

        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radiusMax, backgroundPaint);

        // 0 --------------------------------------------------------------------------------------
        backgroundPaint.setColor(color0);
        // 0
        canvas.drawArc(getWidth()*0.5f - radiusMax, getHeight()*0.5f - radiusMax, getWidth()*0.5f + radiusMax, getHeight()*0.5f + radiusMax,-105 ,30,true,backgroundPaint);
        // drawArc counts from 3 o'clock, clockwise. Sectors -105..-75 and 75..105 sit at the
        // dial's 0 and 180, the 60-degree ones cover the diagonals, and -15..15 and 165..195 sit
        // at 90 and -90, so the pieces meet without overlapping.
        canvas.drawArc(getWidth()*0.5f - radiusMax, getHeight()*0.5f - radiusMax, getWidth()*0.5f + radiusMax, getHeight()*0.5f + radiusMax,+75 ,30,true,backgroundPaint);
        // 50
        backgroundPaint.setColor(color50);
        canvas.drawArc(getWidth()*0.5f - radiusMax, getHeight()*0.5f - radiusMax, getWidth()*0.5f + radiusMax, getHeight()*0.5f + radiusMax,-75 ,60,true,backgroundPaint);
        canvas.drawArc(getWidth()*0.5f - radiusMax, getHeight()*0.5f - radiusMax, getWidth()*0.5f + radiusMax, getHeight()*0.5f + radiusMax,+15 ,60,true,backgroundPaint);
        canvas.drawArc(getWidth()*0.5f - radiusMax, getHeight()*0.5f - radiusMax, getWidth()*0.5f + radiusMax, getHeight()*0.5f + radiusMax,+105 ,60,true,backgroundPaint);
        canvas.drawArc(getWidth()*0.5f - radiusMax, getHeight()*0.5f - radiusMax, getWidth()*0.5f + radiusMax, getHeight()*0.5f + radiusMax,-165 ,60,true,backgroundPaint);
        //  100
        backgroundPaint.setColor(color100);
        canvas.drawArc(getWidth()*0.5f - radiusMax, getHeight()*0.5f - radiusMax, getWidth()*0.5f + radiusMax, getHeight()*0.5f + radiusMax,-15 ,30,true,backgroundPaint);
        canvas.drawArc(getWidth()*0.5f - radiusMax, getHeight()*0.5f - radiusMax, getWidth()*0.5f + radiusMax, getHeight()*0.5f + radiusMax,+165, 30,true,backgroundPaint);

        baseColorPaint.setStyle(Paint.Style.STROKE);

        // Риски шкалы через каждые 30 градусов
        for (int i = 0; i < 12; i++) {
            // Each endpoint rotates the vector (0, -r) by i*30 degrees, giving x = cx + r*sin and
            // y = cy - r*cos. For example, i = 3 gives a tick from cx + 0.4*radius to cx +
            // radiusMax on the horizontal axis. The 0 * ... terms add nothing.
            canvas.drawLine(
                    getWidth() / 2.0f + (float) (0 * Math.cos(Math.toRadians(i * 30)) - -radius * 0.4f * Math.sin(Math.toRadians(i * 30))),
                    getHeight() / 2.0f + (float) (0 * Math.sin(Math.toRadians(i * 30)) + -radius * 0.4f * Math.cos(Math.toRadians(i * 30))),
                    getWidth() / 2.0f + (float) (0 * Math.cos(Math.toRadians(i * 30)) - -radiusMax * Math.sin(Math.toRadians(i * 30))),
                    (float) (0 * Math.sin(Math.toRadians(i * 30)) + -radiusMax * Math.cos(Math.toRadians(i * 30))) + getHeight() / 2.0f,
                    baseColorPaint
            );
        }
        baseColorPaint.setStyle(Paint.Style.FILL);

        baseColorPaint.setColor(Color.BLACK);
        canvas.drawPath(pathBullet, baseColorPaint);

        baseColorPaint.setColor(Color.GRAY);
        // The same rotation as the ticks puts the pointer tip on the rim; angle 90 gives (cx +
        // radiusMax, cy).
        float dx = (float) (0 * Math.cos(Math.toRadians(angle)) - -radiusMax * Math.sin(Math.toRadians(angle))) + getWidth() / 2.0f;
        float dy = (float) (0 * Math.sin(Math.toRadians(angle)) + -radiusMax * Math.cos(Math.toRadians(angle))) + getHeight() / 2.0f;

        canvas.drawLine(
                getWidth() / 2.0f,
                getHeight() / 2.0f,
                dx,
                dy,
                baseColorPaint
        );

        canvas.drawCircle(dx, dy, radiusSpot, arrowPaint);

        matrix.setRotate(angle, getWidth() * 0.5f, getHeight() * 0.5f );
        // transform changes the path in place, so the rotation by -angle afterwards restores the
        // unrotated arrow. Without it, rotations would add up from one frame to the next.
        pathArrow.transform(matrix);
        canvas.drawPath(pathArrow, arrowPaint);
        matrix.setRotate(-angle, getWidth() * 0.5f, getHeight() * 0.5f );
        pathArrow.transform(matrix);


        // текст для меток
        textPaint.setTextSize(textSizeCaption);
        // The captions at 0.32 * radius sit inside the tick ring, which starts at 0.4. For the
        // side labels, half the caption size is added to the baseline to bring the text roughly
        // level with the centre.
        float radiusCaption = radius * 0.32f;
        if(useAngle) {
            canvas.drawText("0", getWidth() / 2.0f, getHeight() / 2.0f - radiusCaption , textPaint);
            canvas.drawText("180", getWidth() / 2.0f, getHeight() / 2.0f + radiusCaption , textPaint);
            canvas.drawText("-90", getWidth() / 2.0f - radiusCaption, getHeight() / 2.0f + (textSizeCaption * 0.5f), textPaint);
            canvas.drawText("90", getWidth() / 2.0f + radiusCaption, getHeight() / 2.0f + (textSizeCaption * 0.5f), textPaint);
        }
        else {
            canvas.drawText("12", getWidth() / 2.0f, getHeight() / 2.0f - radiusCaption , textPaint);
            canvas.drawText("6", getWidth() / 2.0f, getHeight() / 2.0f + radiusCaption , textPaint);
            canvas.drawText("9", getWidth() / 2.0f - radiusCaption, getHeight() / 2.0f , textPaint);
            canvas.drawText("3", getWidth() / 2.0f + radiusCaption, getHeight() / 2.0f, textPaint);
        }

        // текст для значения угла
        textPaint.setTextSize(textSize);
        // The value sits below the centre, at cy + radius/4 - textSize/2, with drawText's y as the
        // baseline.
        canvas.drawText(CommonStringStatic.DecimalFormat(1,angle), getWidth() / 2.0f, getHeight() / 2.0f + radius / 4.0f - (textSize/2), textPaint);

    }

    // Расчитываем угол "стрелки" для заданного касанием положения
    private void calcAngle(float x, float y) {
        GPoint center = new GPoint(getWidth() / 2.0f, getHeight() / 2.0f);
        GPoint finger = new GPoint(x, y);
        GPoint vertical = new GPoint(getWidth() / 2.0f, 0.0f);

        // The negated result of GMath.AngleBetweenLines is stored directly, without the range
        // check that setAngle applies.
        angle = (float) -GMath.AngleBetweenLines(center, finger, center, vertical);
    }

    public float getAngle(){
        return angle;
    }

    public void setAngle(float angle){
        // Exactly 180 or -180 is rejected and the previous angle kept, yet invalidate still runs,
        // so a rejected value still triggers a redraw.
        if(angle < 180 && angle > -180) {
            this.angle = angle;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Определяем координаты касания пальца по экрану
        float x = event.getX();
        float y = event.getY();

        // Returning true for every action, including ACTION_DOWN, keeps the later MOVE and UP
        // events coming to this view. ACTION_UP only redraws, so the angle stays where the last
        // move left it.
        int action = event.getActionMasked();

        // Обработка движения пальца по экрану
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Пользователь коснулся экрана
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Процесс перемещения пальца по экрану
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Прекращение касания экрана
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Both a move and the initial touch recompute the angle from the current finger position.
     */
    private void touch_move(float x, float y) {
        calcAngle(x, y);
    }

    private void touch_start(float x, float y) {
        calcAngle(x, y);
    }
}
