/*
 * Lets the user set ambient temperature, pressure and humidity, either by typing into value fields
 * or by copying the last reading of a device sensor. onCreate applies locale and theme, builds the
 * toolbar and unit labels, creates three SensorView objects, hides rows whose sensor is not valid,
 * and fills the fields from AtmospherePresetStorage. Stored values are in default units and are
 * converted to the user's units for display. onPause converts the field values back and saves
 * them, and onDestroy unregisters the sensors.
 */
package ru.mivitro.ivlib.external_conditions;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Bundle;
import android.view.View;

import ru.mivitro.ivlib.LocaleManager;
import ru.mivitro.ivlib.R;
import ru.mivitro.ivlib.component.SensorView;
import ru.mivitro.ivlib.databinding.ActivityAtmosphereBinding;
import ru.mivitro.ivlib.databinding.ContentAtmosphereBinding;
import ru.mivitro.ivlib.display.CommonActivity;
import ru.mivitro.ivlib.web.WebConfigurator;
import ru.mivitro.units.Units;

public class AtmosphereActivity extends CommonActivity {
    private ActivityAtmosphereBinding binding;
    private ContentAtmosphereBinding b_atmosphere;

    private final WebConfigurator webConfigurator = WebConfigurator.getInstance();

    // датчики
    private SensorView temperature;
    private SensorView pressure;
    private SensorView relativeHumidity;

    @Override
    protected void attachBaseContext(Context context) {
        // The locale is applied to the base context before any resources load, so every getString
        // call below returns text in the chosen language.
        super.attachBaseContext(LocaleManager.setLocale(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // тема
        setTheme(webConfigurator.getThemAbstract().getUserTheme(this, false));

        // интерфейс
        binding = ActivityAtmosphereBinding.inflate(getLayoutInflater());
        // The layout is inflated after setTheme, so its views pick up the user's theme.
        setContentView(binding.getRoot());
        b_atmosphere = binding.idContentAtmosphere;

        // меню
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the arrow still runs onPause, so the entered values are stored.
                finish();
            }
        });
        // результат
        setResult(RESULT_OK, new Intent());

        // кнопки сенсоров
        b_atmosphere.btSensorTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The sensor objects are only assigned later in onCreate, but a click can only
                // arrive after onCreate returns. The sensor value comes in default units and is
                // converted into the unit the field shows.
                double t = temperature.getLastValue();
                t = AtmosphereUnitStorage.UserUnitTemperature.ConvertFromDefault(t);
                b_atmosphere.fsTemperature.setValue(t);
            }
        });
        b_atmosphere.btSensorPressure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                double p = pressure.getLastValue();
                p = AtmosphereUnitStorage.UserUnitPressure.ConvertFromDefault(p);
                b_atmosphere.fsPressure.setValue(p);
            }
        });
        b_atmosphere.btSensorHumidity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Humidity is already in percent, so it is not converted. It is only truncated, so
                // a reading of 45.9 becomes 45.
                b_atmosphere.fsHumidate.setValue((int)relativeHumidity.getLastValue());
            }
        });

        // единицы измерения температуры
        final String u;
        // The suffix " | " plus the unit name goes on both the sensor title and the manual label,
        // so both read in the same unit.
        u = " | " + AtmosphereUnitStorage.UserUnitTemperature.unit(this);
        b_atmosphere.tvSensorTitleTemperature.setText(getString(R.string.aa_title_meteo_temp_sensor) + u);
        b_atmosphere.tvManualTemperature.setText(getString(R.string.ab_txt_meteo_temp) + u);

        // единицы измерения давления
        final String up;
        up = " | " + AtmosphereUnitStorage.UserUnitPressure.unit(this);
        b_atmosphere.tvSensorTitlePressure.setText(getString(R.string.aa_title_meteo_pres_sensor) + up);
        b_atmosphere.tvManualPressure.setText(getString(R.string.ab_txt_meteo_pres) + up);

        // заголовки влажности
        b_atmosphere.tvSensorTitleHumidity.setText(getString(R.string.aa_title_meteo_hum_sensor));
        b_atmosphere.tvManualHumidate.setText(getString(R.string.ab_txt_meteo_hum));

        // сенсоры
        temperature = new SensorView(this, b_atmosphere.tvSensorTemperature,
            Sensor.TYPE_AMBIENT_TEMPERATURE, AtmosphereUnitStorage.UserUnitTemperature, false);
        pressure = new SensorView(this, b_atmosphere.tvSensorPressure,
            Sensor.TYPE_PRESSURE, AtmosphereUnitStorage.UserUnitPressure, false);
        relativeHumidity = new SensorView(this, b_atmosphere.tvSensorHumidity,
            Sensor.TYPE_RELATIVE_HUMIDITY, Units.Percent, false);

        // интерфейс сенсоров
        if (!temperature.sensorIsValid()) b_atmosphere.llSensorTemperature.setVisibility(View.GONE);
        // A row whose sensor is not valid is set to GONE, so it takes no space in the layout.
        if (!pressure.sensorIsValid()) b_atmosphere.llSensorPressure.setVisibility(View.GONE);
        if (!relativeHumidity.sensorIsValid()) b_atmosphere.llSensorHumidity.setVisibility(View.GONE);

        // вэлью
        b_atmosphere.fsTemperature.setValueMin(AtmosphereUnitStorage.UserUnitTemperature.ConvertFromDefault(AtmospherePresetStorage.TemperatureMin));
        // The limits and the preset come from storage in default units and pass through the same
        // conversion. This keeps the field's range and value in one unit.
        b_atmosphere.fsTemperature.setValueMax(AtmosphereUnitStorage.UserUnitTemperature.ConvertFromDefault(AtmospherePresetStorage.TemperatureMax));
        b_atmosphere.fsTemperature.setValue(AtmosphereUnitStorage.UserUnitTemperature.ConvertFromDefault(AtmospherePresetStorage.Temperature));
        b_atmosphere.fsPressure.setValueMin(AtmosphereUnitStorage.UserUnitPressure.ConvertFromDefault(AtmospherePresetStorage.PressureMin));
        b_atmosphere.fsPressure.setValueMax(AtmosphereUnitStorage.UserUnitPressure.ConvertFromDefault(AtmospherePresetStorage.PressureMax));
        b_atmosphere.fsPressure.setValue(AtmosphereUnitStorage.UserUnitPressure.ConvertFromDefault(AtmospherePresetStorage.Pressure));
        // The stored humidity is a double, and the field takes an int, so the fraction is dropped.
        b_atmosphere.fsHumidate.setValue((int)AtmospherePresetStorage.Humidity);
    }

    @Override protected void onPause() {
        super.onPause();

        double t;
        t = b_atmosphere.fsTemperature.getValue();
        // Each value is converted back to default units, so storage never depends on which unit
        // the user picked.
        AtmospherePresetStorage.Temperature = AtmosphereUnitStorage.UserUnitTemperature.ConvertToDefault(t);

        t = b_atmosphere.fsPressure.getValue();
        AtmospherePresetStorage.Pressure = AtmosphereUnitStorage.UserUnitPressure.ConvertToDefault(t);

        AtmospherePresetStorage.Humidity = b_atmosphere.fsHumidate.getValue();
        // Save runs only after all three fields have been copied, so the saved copy matches the
        // screen.
        AtmospherePresetStorage.Save(this);

        // The result stays RESULT_OK, but with no data Intent, unlike the empty Intent set in
        // onCreate.
        setResult(RESULT_OK, null);
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // All three sensors created in onCreate are unregistered, so they stop reporting once the
        // screen is gone.
        temperature.unregister();
        pressure.unregister();
        relativeHumidity.unregister();
    }
}
