/*
 * Custom Android view that plots one or more series of (distance, velocity, energy) points as
 * polylines against distance, with velocity, energy or both on the vertical axis, plus tick marks,
 * unit titles and a legend. Series arrive through setValue or addValue and are stored in dsf. Each
 * value is converted with BaseUnit.ConvertFromDefault only at draw time, so changing the units
 * rescales the plot without touching the data. typeGraph chooses the plotted quantity and whether
 * each line's colour comes from its own lineInfos entry (multi modes) or from the fixed velocity
 * and energy colours. onSizeChanged derives stroke widths from the view width, and onMeasure fixes
 * the view at a 2:1 aspect ratio.
 */
package ru.mivitro.ivlib.component.graph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import ru.mivitro.ivlib.CommonStringStatic;
import ru.mivitro.ivlib.R;
import ru.mivitro.units.BaseUnit;
import ru.mivitro.units.Units;

@SuppressWarnings(value = {"unused", "WeakerAccess"})
public class GraphFlyComponent extends View {


    // Chosen in the constructor from XML attributes and changeable later through setTypeGraph;
    // onDraw reads it for the curves, the vertical ticks and the legend.
    private TypeGraph typeGraph = TypeGraph.GraphEnergyVelocity;
    private final Paint paintAxis = new Paint();
    private final Paint paintForText = new Paint();
    private final Paint paintLine = new Paint();
    private int colorGVelocity = Color.YELLOW;
    private int colorGEnergy = Color.RED;
    // Each entry is one series whose points are double[] {distance, velocity, energy} in default
    // units; onDraw reads the distance from the last point and the velocity and energy from the
    // first point as the axis maxima.
    private final ArrayList<ItemDistanceSpeedForce> dsf = new ArrayList<>();
    private BaseUnit unitsDistantion = Units.Meter;
    private BaseUnit unitsVelocity = Units.MetersPerSecond;
    private BaseUnit unitsEnergy = Units.Joule;

    // Legend entries. In the single modes, index 0 is velocity and index 1 is energy. In the multi
    // modes, entry p colours series p, so there must be at least as many entries as series.
    private final ArrayList<LineInfo> lineInfos = new ArrayList<>();
    // Dot radius and line width in pixels, replaced in onSizeChanged once the width is known.
    private float rad = 3.f;
    private float linDp = 3.f;


    public GraphFlyComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the colours are read from attributes, so lineInfos entries 0 and 1 are
        // created with the field defaults and recoloured at the end of the constructor.
        zeroInit();

        paintAxis.setAntiAlias(true);
        paintAxis.setDither(true);
        paintAxis.setColor(Color.BLACK);
        paintAxis.setStyle(Paint.Style.STROKE);
        paintAxis.setStrokeJoin(Paint.Join.ROUND);
        paintAxis.setStrokeCap(Paint.Cap.ROUND);
        paintAxis.setStrokeWidth(1f);

        paintLine.setAntiAlias(true);
        paintLine.setDither(true);
        paintLine.setColor(Color.CYAN);
        paintLine.setStyle(Paint.Style.FILL);
        paintLine.setStrokeWidth(1f);

        paintForText.setAntiAlias(true);
        paintForText.setSubpixelText(true);
        paintForText.setTextSize(15f);
        paintForText.setColor(Color.BLACK);
        paintForText.setTextAlign(Paint.Align.RIGHT);
        paintForText.setStyle(Paint.Style.FILL);

        final TypedArray a;
        // Attribute values override the field defaults; the TypedArray is recycled as soon as
        // every value has been read.
        a = getContext().obtainStyledAttributes( attrs, R.styleable.GraphFlyComponent);
        paintAxis.setColor(a.getColor(R.styleable.GraphFlyComponent_AxisColor, Color.BLACK));
        paintForText.setColor(a.getColor(R.styleable.GraphFlyComponent_GFTextColor, Color.BLACK));
        colorGVelocity = a.getColor(R.styleable.GraphFlyComponent_GraphVeloColor, Color.GREEN);
        colorGEnergy = a.getColor(R.styleable.GraphFlyComponent_GraphEnColor, Color.MAGENTA);
        boolean typeMulti = a.getBoolean(R.styleable.GraphFlyComponent_GFTypeGraphMulti, false);
        boolean typeVelocity = a.getBoolean(R.styleable.GraphFlyComponent_GFTypeGraphVelocity, true);
        boolean typeEnergy = a.getBoolean(R.styleable.GraphFlyComponent_GFTypeGraphEnergy, true);
        a.recycle();

        // Example: multi=false, velocity=false, energy=false gives GraphEnergy, because the
        // !typeVelocity branch is checked before GraphVelocity; multi=true ignores the velocity
        // flag.
        if (typeMulti){
            if (typeEnergy) typeGraph = TypeGraph.MultiGraphEnergy;
            else typeGraph = TypeGraph.MultiGraphVelocity;
        }else{
            if (typeEnergy && typeVelocity)
                typeGraph = TypeGraph.GraphEnergyVelocity;
            else if (!typeVelocity) typeGraph = TypeGraph.GraphEnergy;
            else typeGraph = TypeGraph.GraphVelocity;
        }

        // Applies the colours read from attributes to the entries zeroInit built with the
        // defaults.
        lineInfos.get(0).color = colorGVelocity;
        lineInfos.get(1).color = colorGEnergy;
    }

    // Seeds two legend entries (velocity, then energy) and two five-point sample series, so the
    // view draws something before setValue is called.
    private void zeroInit(){
        lineInfos.add(new LineInfo(getContext().getString(R.string.txt_graf_velocity),  colorGVelocity, Color.GRAY));
        lineInfos.add(new LineInfo(getContext().getString(R.string.txt_graf_energy), colorGEnergy, Color.DKGRAY));
        dsf.add(new ItemDistanceSpeedForce());
        dsf.get(0).addItem(new double[]{0.00000, 1244000.00000, 1012});
        dsf.get(0).addItem(new double[]{19100.00000, 392000.00000, 343});
        dsf.get(0).addItem(new double[]{28200.00000, 284000.00000, 167});
        dsf.get(0).addItem(new double[]{41100.00000, 184000.00000, 97});
        dsf.get(0).addItem(new double[]{51100.00000, 184000.00000, 67});
        dsf.add(new ItemDistanceSpeedForce());
        dsf.get(1).addItem(new double[]{0.f, 594000.f, 1012.f});
        dsf.get(1).addItem(new double[]{15100.f, 172000.f, 343.f});
        dsf.get(1).addItem(new double[]{24200.f, 103000.f, 167.f});
        dsf.get(1).addItem(new double[]{35100.f, 64000.f, 87.f});
        dsf.get(1).addItem(new double[]{46100.f, 31000.f, 67.f});

    }

    public GraphFlyComponent(Context context) {
        this(context, null);
    }

    // In the three single modes, the legend is rebuilt as velocity then energy using the current
    // colours; the multi modes keep whatever setTypeInfo last supplied.
    public void setTypeGraph(TypeGraph typeGraph) {
        this.typeGraph = typeGraph;
        if (typeGraph == TypeGraph.GraphEnergyVelocity || typeGraph == TypeGraph.GraphEnergy || typeGraph == TypeGraph.GraphVelocity){
            lineInfos.clear();
            lineInfos.add(new LineInfo(getContext().getString(R.string.txt_graf_velocity), colorGVelocity, Color.YELLOW));
            lineInfos.add(new LineInfo(getContext().getString(R.string.txt_graf_energy), colorGEnergy, Color.RED));
        }
        invalidate();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stroke width scales with the view: a 500 px wide view gives a 1 px line and 2 px dots.
        linDp = getWidth() * 0.002f;
        rad = linDp*2f;
        paintAxis.setStrokeWidth(linDp);
        paintLine.setStrokeWidth(linDp);
    }

    // Replaces all series with this single one and sets the units that onDraw converts into; the
    // list must hold at least one point, since onDraw reads its first and last items.
    public void setValue(ArrayList<double[]> dsf, BaseUnit unitsDist, BaseUnit unitsSpeed, BaseUnit unitsForce) {
        unitsDistantion = unitsDist;
        unitsVelocity = unitsSpeed;
        unitsEnergy = unitsForce;
        this.dsf.clear();
        this.dsf.add(new ItemDistanceSpeedForce(dsf));
        invalidate();
    }

    // Adds another series on top of the current ones; the units stay as they are, and in multi
    // modes its colour comes from the lineInfos entry with the same index.
    public void addValue(ArrayList<double[]> dsf) {
        this.dsf.add(new ItemDistanceSpeedForce(dsf));
        invalidate();
    }

    // Copies the references into the view's own list, so later changes to the caller's list do not
    // change the legend.
    public void setTypeInfo(ArrayList<LineInfo> lineInfos){
        this.lineInfos.clear();
        for (int i = 0; i < lineInfos.size(); i++) {
            this.lineInfos.add(lineInfos.get(i));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All margins are fractions of the current size. For a 1000x500 view: axisMargin is 100,
        // endTimeMargin is 50, startMargin and additionalMargin are 15, long ticks are 10 px and
        // short ticks 5 px.
        float additionalMargin = getHeight() * 0.03f;
        float startMargin = getHeight() * 0.03f;
        float axisMargin = getWidth() * 0.1f;
        float endTimeMargin = getHeight() * 0.1f;
        float minLine = endTimeMargin * 0.1f;
        float dopLine = endTimeMargin * 0.2f;

        paintForText.setTextSize(getHeight() * 0.05f);


        float maxTime = 0;
        float maxVelocity = 0;
        float maxForce = 0;

        // Rotating the canvas -90° about the origin turns x into minus the screen y, so x =
        // -height/2 centres the vertical-axis title along the left edge; the matching +90° rotate
        // restores the canvas before the axes are drawn.
        canvas.rotate(-90f, 0f, 0f);
        paintForText.setTextAlign(Paint.Align.CENTER);
        if (typeGraph == TypeGraph.GraphEnergy || typeGraph == TypeGraph.MultiGraphEnergy  ){
            canvas.drawText(unitsEnergy.title(getContext()), -getHeight() * 0.5f, axisMargin * 0.3f, paintForText);
        }else{
            canvas.drawText(unitsVelocity.title(getContext()), -getHeight() * 0.5f, axisMargin * 0.3f, paintForText);
        }
        canvas.rotate(90f, 0f, 0f);


        //рисуем оси
        //гор. ось
        canvas.drawLine(
                axisMargin, getHeight() - endTimeMargin,
                getWidth() - additionalMargin, getHeight() - endTimeMargin,
                paintAxis);
        //верт. ось
        canvas.drawLine(
                axisMargin, getHeight() - endTimeMargin,
                axisMargin, startMargin,
                paintAxis);

        //определение максимальных значений согласно установленных единиц измерения
        for (int i = 0; i < dsf.size(); i++) {

            // Maxima are taken over all series in the display units. Distance comes from the last
            // point and velocity and energy from the first, so the data is expected to be ordered
            // by increasing distance and decreasing values.
            maxTime = (float) Math.max(unitsDistantion.ConvertFromDefault(
                    dsf.get(i).getItem(dsf.get(i).size() - 1)[0]), maxTime);
            maxVelocity = (float) Math.max(unitsVelocity.ConvertFromDefault(
                    dsf.get(i).getItem(0)[1]), maxVelocity);
            maxForce = (float) Math.max(unitsEnergy.ConvertFromDefault(
                    dsf.get(i).getItem(0)[2]), maxForce);

        }

        //опр-е коэф-в
        float momE = (getWidth() - (axisMargin + additionalMargin));
        float velE = (getHeight() - (startMargin + endTimeMargin));
        float forceE = (getHeight() - (startMargin + endTimeMargin));


        // Pixels per display unit. For the 1000x500 example with a maximum distance of 51100, momE
        // = 885 / 51100 ≈ 0.0173 px.
        momE /= maxTime;
        velE /= maxVelocity;
        forceE /= maxForce;


        // Each pass draws one segment from point i to point i+1, so a series with fewer than two
        // points produces no curve.
        for (int p = 0; p < dsf.size(); p++) {
            for (int i = 0; i < dsf.get(p).size() - 1; i++) {
                float timeA = (float) unitsDistantion.ConvertFromDefault(dsf.get(p).getItem(i)[0]);
                float timeB = (float) unitsDistantion.ConvertFromDefault(dsf.get(p).getItem(i + 1)[0]);
                float velocityA = (float) unitsVelocity.ConvertFromDefault(dsf.get(p).getItem(i)[1]);
                float velocityB = (float) unitsVelocity.ConvertFromDefault(dsf.get(p).getItem(i + 1)[1]);
                float forceA = (float) unitsEnergy.ConvertFromDefault(dsf.get(p).getItem(i)[2]);
                float forceB = (float) unitsEnergy.ConvertFromDefault(dsf.get(p).getItem(i + 1)[2]);

                // GraphEnergyVelocity falls into both this block and the velocity block, drawing
                // two curves per series from the same points.
                if (typeGraph == TypeGraph.GraphEnergy || typeGraph == TypeGraph.MultiGraphEnergy || typeGraph == TypeGraph.GraphEnergyVelocity){
                    if (typeGraph == TypeGraph.MultiGraphEnergy)
                        //если много линий...
                        paintLine.setColor(lineInfos.get(p).color);
                    else
                        //одна или две линии...
                        paintLine.setColor(colorGEnergy);
                    // A dot is drawn at the start of every segment. The dot at the end of the last
                    // segment is added separately, so every point gets exactly one dot.
                    canvas.drawCircle(
                            axisMargin + timeA * momE, getHeight() - endTimeMargin - forceA * forceE,
                            rad, paintLine
                    );
                    canvas.drawLine(
                            axisMargin + timeA * momE, getHeight() - endTimeMargin - forceA * forceE,
                            axisMargin + timeB * momE, getHeight() - endTimeMargin - forceB * forceE,
                            paintLine
                    );
                    // size() - 2 is the index of the final segment; its end point has no following
                    // segment to draw its dot.
                    if(i == dsf.get(p).size() - 2){
                        canvas.drawCircle(
                                axisMargin + timeB * momE, getHeight() - endTimeMargin - forceB * forceE,
                                rad, paintLine
                        );

                    }
                }
                if (typeGraph == TypeGraph.GraphVelocity|| typeGraph ==  TypeGraph.MultiGraphVelocity || typeGraph == TypeGraph.GraphEnergyVelocity) {
                    if (typeGraph == TypeGraph.MultiGraphVelocity)
                        //если много линий...
                        paintLine.setColor(lineInfos.get(p).color);
                    else
                        //одна или две линии...
                        paintLine.setColor(colorGVelocity);
                    canvas.drawCircle(
                            axisMargin + timeA * momE, getHeight() - endTimeMargin - velocityA * velE,
                            rad, paintLine
                    );
                    canvas.drawLine(
                            axisMargin + timeA * momE, getHeight() - endTimeMargin - velocityA * velE,
                            axisMargin + timeB * momE, getHeight() - endTimeMargin - velocityB * velE,
                            paintLine
                    );
                    if(i == dsf.get(p).size() - 2){
                        canvas.drawCircle(
                                axisMargin + timeB * momE, getHeight() - endTimeMargin - velocityB * velE,
                                rad, paintLine
                        );

                    }
                }
            }
        }


        //порядок величины максимального значения задаёт шаг делений
        int dev = 1000000;
        while (dev > 1 && !(maxTime / dev > 1)) dev /= 10;
        // The loop above leaves dev as the largest power of ten below maxTime, capped at
        // 1,000,000. Example: 51100 gives dev = 10000 and devC = 1000. If maxTime is 10 or less,
        // dev reaches 1 and drawing stops here, so the distance ticks, the vertical ticks and the
        // legend are all skipped.
        if (dev == 1 || dev == 0) return;
        // devC is the spacing of the short ticks; every dev/2 gets a long tick.
        int devC = dev / 10;
        paintForText.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(unitsDistantion.title(getContext()),
                axisMargin, getHeight() - endTimeMargin * 0.3f,
                paintForText);
        // curStep is an int stepping by devC in display units and is mapped to pixels with momE,
        // the same as the curve x coordinates.
        for (int curStep = 0; curStep <= maxTime; curStep += devC) {
            // A label needs a multiple of dev/2 and either a nonzero multiple of dev or a small
            // range (below 2·dev). Example: for 51100, labels appear at 10000…50000; for 15000,
            // they appear at 0, 5000, 10000 and 15000.
            if ((curStep % (dev / 2) == 0) && ((curStep % dev == 0 && curStep != 0) || (maxTime < devC * 20))) {
                canvas.drawText(CommonStringStatic.DecimalFormat(0, curStep),
                        curStep * momE + axisMargin, getHeight() - endTimeMargin * 0.3f,
                        paintForText);
            }
            // Multiples of dev/2 get the longer dopLine tick; all other steps get the shorter
            // minLine tick.
            if (curStep % (dev / 2) == 0) {
                canvas.drawLine(
                        axisMargin + curStep * momE, getHeight() - endTimeMargin,
                        axisMargin + curStep * momE, getHeight() - endTimeMargin + dopLine,
                        paintAxis);
            } else {
                canvas.drawLine(
                        axisMargin + curStep * momE, getHeight() - endTimeMargin,
                        axisMargin + curStep * momE, getHeight() - endTimeMargin + minLine,
                        paintAxis);
            }
        }

        // The step is computed from velocity first, then recomputed from energy in the energy-only
        // modes. GraphEnergyVelocity therefore labels the vertical axis on the velocity scale.
        dev = 1000000;
        while (dev > 1 && !(maxVelocity / dev > 1)) dev /= 10;
        devC = dev / 10;
        paintForText.setTextAlign(Paint.Align.RIGHT);
        // Vertical labels are right-aligned just left of the tick ends at axisMargin - dopLine,
        // using the same labelling and tick-length rules as the distance axis, with energy in
        // place of distance.
        if (typeGraph == TypeGraph.GraphEnergy || typeGraph == TypeGraph.MultiGraphEnergy){
            dev = 1000000;
            while (dev > 1 && !(maxForce / dev > 1)) dev /= 10;
            devC = dev / 10;
            for (int curStep = 0; curStep <= maxForce; curStep += devC) {
                // With a maximum of 10 or less, dev stays at 1 and no vertical ticks are drawn,
                // while the distance axis above may still have them.
                if (dev <= 1) break;
                Log.d("TAG", "dev " + dev);
                Log.d("TAG", "curStep " + curStep);
                if ((curStep % (dev / 2) == 0) && ((curStep % dev == 0 && curStep != 0) || (maxForce < devC * 20))) {
                    canvas.drawText(CommonStringStatic.DecimalFormat(0, curStep),
                            axisMargin - dopLine,
                            getHeight() - (endTimeMargin + forceE * curStep),
                            paintForText);
                }
                if (curStep % (dev / 2) == 0) {
                    canvas.drawLine(
                            axisMargin, getHeight() - (endTimeMargin + forceE * curStep),
                            axisMargin - dopLine, getHeight() - (endTimeMargin + forceE * curStep),
                            paintAxis);
                } else {
                    canvas.drawLine(
                            axisMargin, getHeight() - (endTimeMargin + forceE * curStep),
                            axisMargin - minLine, getHeight() - (endTimeMargin + forceE * curStep),
                            paintAxis);
                }
            }
        }else{
            // Same as the energy loop, but scaled by velE against maxVelocity.
            for (int curStep = 0; curStep <= maxVelocity; curStep += devC) {
                if (dev <= 1) break;
                if ((curStep % (dev / 2) == 0) && ((curStep % dev == 0 && curStep != 0) || (maxVelocity < devC * 20))) {
                    canvas.drawText(CommonStringStatic.DecimalFormat(0, curStep),
                            axisMargin - dopLine,
                            getHeight() - (endTimeMargin + velE * curStep),
                            paintForText);
                }
                if (curStep % (dev / 2) == 0) {
                    canvas.drawLine(
                            axisMargin, getHeight() - (endTimeMargin + velE * curStep),
                            axisMargin - dopLine, getHeight() - (endTimeMargin + velE * curStep),
                            paintAxis);
                } else {
                    canvas.drawLine(
                            axisMargin, getHeight() - (endTimeMargin + velE * curStep),
                            axisMargin - minLine, getHeight() - (endTimeMargin + velE * curStep),
                            paintAxis);
                }
            }
        }

        //рисуем легенду
        if (lineInfos.size() > 0) {
            float x;
            float y;
            // The legend starts to the right of centre near the top. Each swatch is a square one
            // text height wide, placed one text height to the left of its label.
            x = axisMargin + getWidth() * 0.5f;
            y = getHeight() * 0.1f;
            paintForText.setTextAlign(Paint.Align.LEFT);
            // These modes list every lineInfos entry, stepping down two text heights per row.
            if (typeGraph == TypeGraph.MultiGraphVelocity || typeGraph == TypeGraph.MultiGraphEnergy || typeGraph == TypeGraph.GraphEnergyVelocity) {
                for (int i = 0; i < lineInfos.size(); i++) {
                    paintLine.setColor(lineInfos.get(i).color);
                    canvas.drawRect(x - paintForText.getTextSize(), y,
                            x - paintForText.getTextSize() * 2, y - paintForText.getTextSize(),
                            paintLine);
                    canvas.drawText(lineInfos.get(i).info, x, y, paintForText);
                    y += paintForText.getTextSize() * 2;
                }
            } else {
                // The single modes show one entry, picked by the fixed velocity-then-energy order
                // of lineInfos.
                int index =0;
                if (typeGraph == TypeGraph.GraphEnergy) index = 1;
                paintLine.setColor(lineInfos.get(index).color);
                canvas.drawRect(x - paintForText.getTextSize(), y,
                        x - paintForText.getTextSize() * 2, y - paintForText.getTextSize(),
                        paintLine);
                canvas.drawText(lineInfos.get(index).info, x, y, paintForText);
                y += paintForText.getTextSize() * 2;
            }
        }
    }

    // The width follows the usual spec rules, falling back to the current width when the size is
    // not fixed. The height spec is read but the measured height is always half the chosen width,
    // e.g. 800 wide gives 400 high.
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = getWidth();
        int desiredHeight = getHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = widthSize / 2;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = widthSize / 2;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, width / 2);
        invalidate();
    }

    // Returning true consumes every touch event, so the rest of each gesture is delivered to this
    // view.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

}
