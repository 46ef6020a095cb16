/*
 * Base for the Robolectric tests. Before each test it installs the WAV-length provider for the
 * media player, selects the RuStore path, empties both fake stores and calls restart. restart
 * clears static fields of the app through reflection and registers the ducks and sounds again, so
 * no test sees state left by an earlier one. get and set work only on static fields.
 */
package ru.quavera.decoyducks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.PlayStore;

import java.lang.reflect.Field;

import ru.mivitro.ads.SaveInfo;
import ru.mivitro.billing.GroupBillingClass;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.data.PreyRegistration;
import ru.quavera.decoyducks.data.SoundRegistration;
import ru.rustore.sdk.billingclient.RuStore;

/** Each test starts as a new process of the app would: the engine's statics empty, the data registered. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;

    @Before
    public void startApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Host.sounds(context);
        // Tests of the Google Play path set this to false after this method has run.
        GlobalFunctionStatic.FOR_RU = true;
        PlayStore.clear();
        RuStore.clear();
        restart();
    }

    /** Forgets what the process kept (preferences, database, store wrappers) and registers the data again. */
    protected void restart() throws Exception {
        set(DataPrey.class, "mSettings", null);
        set(DataSound.class, "mSettings", null);
        set(DBConnector.class, "mDataBase", null);
        set(SaveInfo.class, "sharedPreferencesAd", null);
        set(BaseActivity.class, "billingRuInstance", null);
        set(BaseActivity.class, "groupBillingClass", new GroupBillingClass());
        // Runs after the resets above, so the data is registered again into the cleared state.
        PreyRegistration.RegistrationAll(context);
        SoundRegistration.RegistrationAll(context);
    }

    /** Runs what the main thread has queued (broadcasts, posted work). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T get(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver reads a static field; an instance field throws here instead. A wrong T
        // fails only at the caller's cast.
        return (T) field.get(null);
    }

    protected static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
