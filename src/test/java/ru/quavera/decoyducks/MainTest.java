package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.quavera.decoyducks.main.MainActivity;

public class MainTest extends AppTest {

    @Test
    public void theAppStartsWithTheDuckTypesAsTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(7, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText());
    }
}
