package ru.mivitro.ivlib.component.aim_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import ru.mivitro.ivlib.R;
import ru.mivitro.ivlib.graphics.GPoint;

/**
 *
 * Компонент для рисования прицельной сетки
 */
public class DrawingReticle extends View {
    private Paint paintBackground, hitPointPaint, hitPointRangePaint, paintForText, pTarget;

    private float paddingLeft;
    private float paddingTop;

    private boolean drawHitPoint;//рисовать точку попадания
    private GPoint hitPoint;//точка попадания
    private float rangeHitPoint;//размаас точки попадания в пикселях

    private float countMilInReticle;//количество милов вмещающихся на экран

    private ArrayList<GraphicElement> gElements;

    private float proportion;

    private boolean drawTarget;//флаг, рисовать ли цель
    private float sizeTargetMil;//размер цели в милах
    private String distance;//строка расстояния до цели
    private int color;//цвет отрисовки элементов

    /**
     * Конструктор, вызываемый из кода
     * @param context - контекст, в рамках которого функционирует система
     */
    public DrawingReticle(Context context) {
        super(context);

        countMilInReticle = 20;
        gElements = new ArrayList<>();
        drawHitPoint = false;
        hitPoint = new GPoint(0, 0);
        rangeHitPoint = 0;
        drawTarget = true;
        sizeTargetMil = 1.5f;
        distance = "1";
        color = Color.BLACK;

        // Must run after gElements is created, because initPaint adds the default reticle to that
        // list.
        initPaint();
    }

    /**
     * Конструктор, вызываемый из xml
     * @param context - контекст, в рамках которого функционирует система
     * @param attrs - набор атрибутов из файла компоновки, включая параметры класса
     */
    public DrawingReticle(Context context, AttributeSet attrs) {
        super(context, attrs);

        countMilInReticle = 20;
        gElements = new ArrayList<>();
        drawHitPoint = false;
        hitPoint = new GPoint(0, 0);
        rangeHitPoint = 0;
        drawTarget = true;
        sizeTargetMil = 1.5f;
        distance = "1";
        color = Color.BLACK;

        // Paints are created first so the xml colours below can override their defaults.
        initPaint();
        //установка цветов из xml
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AimMilComponent);
        pTarget.setColor(a.getColor(R.styleable.AimMilComponent_AMTargetColor, Color.YELLOW));
        color = a.getColor(R.styleable.AimMilComponent_AMMainColor, Color.BLACK);
        paintForText.setColor(a.getColor(R.styleable.AimMilComponent_AMTextColor, Color.BLACK));
        paintBackground.setColor(a.getColor(R.styleable.AimMilComponent_AMBackground, Color.WHITE));
        a.recycle();
    }

    /**
     * Метод, инициирующий элементы рисования
     */
    private void initPaint() {
        hitPointPaint = new Paint();
        hitPointPaint.setAntiAlias(true);
        hitPointPaint.setDither(true);
        hitPointPaint.setColor(Color.BLACK);
        hitPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        hitPointRangePaint = new Paint();
        hitPointRangePaint.setAntiAlias(true);
        hitPointRangePaint.setDither(true);
        hitPointRangePaint.setColor(Color.YELLOW);
        hitPointRangePaint.setStyle(Paint.Style.FILL);

        pTarget = new Paint();
        pTarget.setAntiAlias(true);
        pTarget.setDither(true);
        pTarget.setColor(Color.GRAY);
        pTarget.setStyle(Paint.Style.FILL);

        paintBackground = new Paint();
        paintBackground.setAntiAlias(true);
        paintBackground.setDither(true);
        paintBackground.setStyle(Paint.Style.FILL);
        paintBackground.setColor(Color.WHITE);

        paintForText = new Paint();
        paintForText.setAntiAlias(true);
        paintForText.setSubpixelText(true);
        paintForText.setTextSize(15);
        paintForText.setTextAlign(Paint.Align.RIGHT);
        paintForText.setStyle(Paint.Style.FILL);
        paintForText.setColor(Color.BLACK);

        //заполняем
        gElements.add(new RoundGE(50, 50, 50, 0.1f));
        gElements.add(new LineGE(0, 50,  100, 50, 0.25f));
        gElements.add(new LineGE(50, 0,50, 100, 0.25f));
        gElements.add(new CircleGE(45, 50, 0.5f));
        gElements.add(new CircleGE(40, 50, 0.5f));
        gElements.add(new CircleGE(35, 50, 0.5f));
        gElements.add(new CircleGE(30, 50, 0.5f));
        gElements.add(new CircleGE(55, 50, 0.5f));
        gElements.add(new CircleGE(60, 50, 0.5f));
        gElements.add(new CircleGE(65, 50, 0.5f));
        gElements.add(new CircleGE(70, 50, 0.5f));
        gElements.add(new CircleGE(50, 45, 0.5f));
        gElements.add(new CircleGE(50, 40, 0.5f));
        gElements.add(new CircleGE(50, 35, 0.5f));
        gElements.add(new CircleGE(50, 30, 0.5f));
        gElements.add(new CircleGE(50, 55, 0.5f));
        gElements.add(new CircleGE(50, 60, 0.5f));
        gElements.add(new CircleGE(50, 65, 0.5f));
        gElements.add(new CircleGE(50, 70, 0.5f));
        gElements.add(new RectangleGE(0, 49.5f, 25, 1));
        gElements.add(new RectangleGE(75, 49.5f, 25, 1));
        gElements.add(new RectangleGE(49.5f, 0, 1, 25));
        gElements.add(new RectangleGE(49.5f, 75, 1, 25));
    }

    /**
     * Переопределённый метод, вызываемый при изменении размеров компонента.
     * Здесь считаем отступы и коэффициент пропорциональности
     * @param w - новое значение ширины
     * @param h - новое значение высоты
     * @param oldw - старое значение ширины
     * @param oldh - старое значение высоты
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Grid coordinates 0..100 are mapped onto a centred square whose side is the shorter view
        // side. Example: 800x600 gives proportion 6, paddingLeft 100 and paddingTop 0.
        if(w > h) {
            proportion = h/100f;
            paddingLeft = (w - h)*0.5f;
            paddingTop = 0;
        } else {
            paddingLeft = 0;
            paddingTop = (h - w)*0.5f;
            proportion = w/100f;
        }
    }

    /**
     * Переопределённый метод, вызывающий перерисовку
     * @param canvas - канва, на которой рисуем
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float size = Math.min(canvas.getHeight(), canvas.getWidth());

        // The background disc fills the shorter side of the canvas.
        canvas.drawCircle(canvas.getWidth()/2f, canvas.getHeight()/2f, size/2f, paintBackground);

        //точка попадания
        if(drawHitPoint) {
            // The hit point is in pixels inside the square and is not scaled by proportion. The
            // highlight is an oval twice as wide as it is high.
            canvas.drawOval(hitPoint.x + paddingLeft - rangeHitPoint * 2,
                    hitPoint.y + paddingTop - rangeHitPoint,
                    hitPoint.x + paddingLeft + rangeHitPoint * 2,
                    hitPoint.y + paddingTop + rangeHitPoint, hitPointRangePaint);
            canvas.drawCircle(hitPoint.x + paddingLeft, hitPoint.y + paddingTop, 2, hitPointPaint);
        }

        //паказать цель
        if(drawTarget) {
            paintForText.setTextSize(proportion*5);
            String str_distance = distance + "\uD83D\uDCCF";
            // The paint is right-aligned, so x = 20 units is where the text ends. The text size is
            // 5 units, so it scales with the view.
            canvas.drawText(str_distance, paddingLeft + 20*proportion, paddingTop + 8*proportion, paintForText);

            // Converts mils into the 0..100 grid units. With the default of 20 mils, one mil is 5
            // units. A countMilInReticle of 0 makes this infinite.
            float cMilPx = 100f/ countMilInReticle; //1 милл в процентах
            // Target radius in pixels, half the target size. Example: 1.5 mil, 5 units per mil and
            // proportion 6 give 5 * 1.5 * 0.5 * 6 = 22.5 px.
            float rShot = cMilPx*sizeTargetMil*0.5f*proportion;
            // Which branch runs fixes where the target sits against the reticle centre. Up to 5
            // mil its bottom edge touches the centre. Between 5 and 10 mil the bottom edge is
            // (size − 5) mil below it. From 10 to 15 mil it stays 5 mil below. Above 15 mil no
            // target is drawn. The branches meet without a jump at 5 and at 10.
            if(sizeTargetMil > 5 && sizeTargetMil < 10) {
                canvas.drawCircle(paddingLeft+50*proportion, paddingTop+50*proportion +
                        (sizeTargetMil - 5 - sizeTargetMil*0.5f)*cMilPx*proportion, rShot, pTarget);
            }
            else if(sizeTargetMil <= 5) {
                // Canvas y grows downward, so subtracting the radius lifts the circle until its
                // bottom edge rests on the centre.
                canvas.drawCircle(paddingLeft+50*proportion, paddingTop+50*proportion - rShot, rShot, pTarget);
            }
            else if(sizeTargetMil <= 15) {
                canvas.drawCircle(paddingLeft+50*proportion, paddingTop+50*proportion -
                        (sizeTargetMil*0.5f - 5)*cMilPx*proportion, rShot, pTarget);
            }
        }

        //рисуем сетку
        for(int i = 0; i < gElements.size(); i++) {
            gElements.get(i).setColor(color);
            gElements.get(i).draw(canvas, proportion, paddingLeft, paddingTop);
        }
    }

    /**
     * Переопределённый метод, вызываемый при подготовке компонета к отрисовки
     * @param widthMeasureSpec - спецификация ширины
     * @param heightMeasureSpec - спецификация высоты
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        if(widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        else if(widthMode == MeasureSpec.AT_MOST) {
            // Without an exact size the view asks for at most 1024 px per side. UNSPECIFIED gets
            // exactly 1024.
            width = Math.min(1024, widthSize);
        }
        else {
            width = 1024;
        }

        if(heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        else if(heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(1024, heightSize);
        }
        else {
            height = 1024;
        }

        // Replaces the size measured by super, so only the values above take effect.
        setMeasuredDimension(width,height);
    }

    /**
     * Метод, задающий набор графических примитивов, для рисования прицельной сетки
     * @param gElements - список графических примитивов
     * @param countMilInReticle - количество милов, влезающих в габариты сетки по горизонтали
     */
    public void setReticle(ArrayList<GraphicElement> gElements, float countMilInReticle) {
        this.countMilInReticle = countMilInReticle;
        // This empties the list the view held until now, not the one passed in.
        this.gElements.clear();
        // Holds a copy of the caller's list, so later additions to it do not reach this view. The
        // elements themselves are shared, and setColor in onDraw changes them.
        this.gElements = (ArrayList<GraphicElement>)gElements.clone();

        this.invalidate();
    }

    /**
     * Метод, задающий пораметры цели
     * @param sizeTarget, размер цели в милах
     * @param distance, строка, содержащая расстояние до цели
     */
    public void setValueTarget(float sizeTarget, String distance) {
        this.sizeTargetMil = sizeTarget;
        this.distance = distance;

        this.invalidate();
    }

    /**
     * Метод, вызывающий перерисовку компонента; параметр не используется
     * @param range - размер точки попадания
     */
    public void setValueHitPoint(float range) {

        this.invalidate();
    }
}
