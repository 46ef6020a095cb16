/*
 * Shows live readings of one device sensor in a TextView. The constructor looks up the sensor
 * manager and the default sensor of the requested type. It writes an error message if either is
 * missing; otherwise it registers an inner listener and shows a placeholder. Each event passes the
 * first reading through the unit chosen for the sensor type, stores it as the last value, and
 * writes it out in the output unit with that unit's precision. The listener stays registered until
 * unregister or finalize removes it.
 */
package ru.mivitro.ivlib.component;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.widget.TextView;

import java.util.List;

import ru.mivitro.ivlib.CommonStringStatic;
import ru.mivitro.units.BaseUnit;
import ru.mivitro.units.Units;

public class SensorView {

    private final SensorEventListener listenerSensor = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {

            // Pressure, temperature and humidity readings go through ConvertToDefault of the
            // matching unit; any other sensor type stores the raw value.
            lastValue = internalUnits == null ? sensorEvent.values[0] : internalUnits.ConvertToDefault(sensorEvent.values[0]);

            // Unreliable readings are still shown, prefixed with "? "; every other accuracy shows
            // the plain number.
            switch (sensorEvent.accuracy) {
                case SensorManager.SENSOR_STATUS_UNRELIABLE:
                    textView.setText("? " + CommonStringStatic.DecimalFormat(outUnits.getPrecision(),outUnits.ConvertFromDefault(lastValue)) + (showUnits?" "+outUnits.unit(owner):""));
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                default:
                    textView.setText(CommonStringStatic.DecimalFormat(outUnits.getPrecision(),outUnits.ConvertFromDefault(lastValue)) + (showUnits?" "+outUnits.unit(owner):""));
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) { }
    };

    private final String NOT_SENSORS = "No sensors found";
    private final String NOT_SENSOR = "No sensor";
    private final String NOT_VALUE  = "--";


    private Activity owner;
    private BaseUnit internalUnits;
    private BaseUnit outUnits;
    private boolean showUnits;
    private TextView textView;
    private int typeSensor;
    private SensorManager sensorManager;
    private Sensor sensor;

    private double lastValue;


    public SensorView(Activity owner, TextView textView, int typeSensor, BaseUnit outUnits, boolean showUnits) {
        this.owner = owner;
        this.textView = textView;
        this.typeSensor = typeSensor;
        this.outUnits = outUnits;
        this.showUnits = showUnits;

        sensorManager = (SensorManager) owner.getSystemService(Context.SENSOR_SERVICE);


        if (sensorManager == null) {
            //нет сенсоров!
            textView.setText(NOT_SENSORS);
            // getTextSize returns pixels, but setTextSize(float) reads sp, so the shrunken message
            // also scales with display density.
            textView.setTextSize(textView.getTextSize()/4);
            return;
        }

        sensor = sensorManager.getDefaultSensor(typeSensor);
        if (sensor == null) {
            //нет сенсора!
            textView.setText(NOT_SENSOR);
            textView.setTextSize(textView.getTextSize()/4);
            return;
        }

        // Events then arrive at the normal delay rate on this listener until it is unregistered.
        sensorManager.registerListener(listenerSensor, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        // Types without an entry leave internalUnits null, and readings pass through unchanged.
        if (typeSensor == Sensor.TYPE_PRESSURE)                 internalUnits = Units.MilliBar;
        else if (typeSensor == Sensor.TYPE_AMBIENT_TEMPERATURE) internalUnits = Units.Celsius;
        else if (typeSensor == Sensor.TYPE_RELATIVE_HUMIDITY)   internalUnits = Units.Percent;

        // This placeholder stays until the first event arrives.
        textView.setText(NOT_VALUE);

    }


    // снимаем слушатель, когда владелец уничтожается
    public void unregister() {
        // Does nothing when no manager was found; when only the sensor was missing, the listener
        // was never registered.
        if (sensorManager != null) sensorManager.unregisterListener(listenerSensor, sensor);
    }

    @Override
    protected void finalize() throws Throwable {
        sensorManager.unregisterListener(listenerSensor, sensor);
        super.finalize();
    }


    /**
     * Logs the name, type, vendor, version, range and resolution of every sensor the manager
     * reports, under the tag "SENSOR". It needs a non-null manager.
     */
    public void showAllSensorIfo() {
        StringBuilder info = new StringBuilder();
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        for (Sensor curSensor : sensors) {
            info.append("name = ").append(curSensor.getName())
                    .append(", type = ").append(curSensor.getType())
                    .append(", type = ").append(curSensor.getStringType())
                    .append("\nvendor = ").append(curSensor.getVendor())
                    .append(" ,version = ").append(curSensor.getVersion())
                    .append("\nmax = ").append(curSensor.getMaximumRange())
                    .append(", resolution = ").append(curSensor.getResolution())
                    .append("\n--------------------------------------\n");

        }

        Log.d("SENSOR", info.toString());
    }


    /**
     * Holds the last reading after internal conversion; it is 0 before any event.
     */
    public double getLastValue() {
        return lastValue;
    }

    /**
     * False when either the manager or the sensor lookup failed.
     */
    public boolean sensorIsValid() {
        return sensor != null;
    }

}
