package ru.quavera.decoyducks;

import android.content.Context;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.expert.DBConnector;
import ru.quavera.decoyducks.data.PreyRegistration;
import ru.quavera.decoyducks.data.SoundRegistration;

/** Each test starts as a new process of the app would: the engine's statics empty, the data registered. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;

    @Before
    public void startApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Host.sounds(context);
        restart();
    }

    /** Forgets what the process kept (preferences, database) and registers the data again. */
    protected void restart() throws Exception {
        clear(DataPrey.class, "mSettings");
        clear(DataSound.class, "mSettings");
        clear(DBConnector.class, "mDataBase");
        PreyRegistration.RegistrationAll(context);
        SoundRegistration.RegistrationAll(context);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
