/*
 * Runs the main screen. It checks the duck-type tabs and their card counts, each drawer item's
 * page or started activity, and favourites of sounds and of ducks liked from their cards. It also
 * checks the repeat-play setting that offers a battery-optimisation exemption. start builds the
 * activity through create, start and resume, then drains the main looper, and open calls the
 * drawer handler directly. page returns the fragment in main_container, which is null while the
 * tabs are shown.
 */
package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.DecoyClass;
import ru.mivitro.decoy.data.TypeDataPrey;
import ru.mivitro.decoy.expert.DBConnector;
import ru.quavera.decoyducks.fragments.ExpertFragment;
import ru.quavera.decoyducks.fragments.MainFragment;
import ru.quavera.decoyducks.info.InfoScrollingActivity;
import ru.quavera.decoyducks.main.MainActivity;
import ru.quavera.decoyducks.settings.SettingsActivity;
import ru.quavera.decoyducks.settings.SettingsAppActivity;

public class MainTest extends AppTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drains the work the activity posted during setup.
        idle();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private int cards(Fragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.fm_recycle_view);
        // Counts the adapter's items, not the rows laid out on screen.
        return list.getAdapter().getItemCount();
    }

    private void open(int item) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(item));
        idle();
    }

    @Test
    public void theAppStartsWithTheDuckTypesAsTabsEachWithItsDucks() {
        start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertEquals(TypeDataPrey.GetAllPreyTypes(context).size(), tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText());
        assertEquals("Scoters", tabs.getTabAt(6).getText());

        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Switches without animation; idle lets ViewPager2 create the page's fragment, tagged
            // f plus its position.
            pager.setCurrentItem(i, false);
            idle();
            int type = TypeDataPrey.GetAllPreyTypes(context).get(i);
            int expected = 0;
            for (DecoyClass duck : DataPrey.GetData(context))
                if (type == TypeDataPrey.T_DEF || duck.isBelongsType(type)) expected++;
            counts.add(cards(activity.getSupportFragmentManager().findFragmentByTag("f" + i)));
            assertEquals(expected, (int) counts.get(i));
        }
        assertEquals(40, (int) counts.get(0));
        assertEquals(3, (int) counts.get(6));
    }

    @Test
    public void eachDrawerItemOpensItsPageAndFavouritesShowOnlyWhatWasLiked() {
        // Sound likes are stored before start, so the favourite-sounds page shows exactly these
        // two.
        DataSound.ChangeStatusLike(context, R.raw.teal_hen);
        DataSound.ChangeStatusLike(context, R.raw.wigeon_drake);
        start();

        open(R.id.nav_like);
        assertTrue(page() instanceof MainFragment);
        // An open page hides the tab layout.
        assertFalse(activity.findViewById(R.id.tab_layout).isShown());
        open(R.id.nav_like_sound);
        assertEquals(2, cards(page()));

        open(R.id.nav_expert_plus);
        assertTrue(page() instanceof ExpertFragment);
        open(R.id.nav_expert);
        assertTrue(page() instanceof ExpertFragment);
        activity.findViewById(R.id.action_new_title).performClick();
        AlertDialog newList = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog unchanged saves a list with the default title List.
        newList.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("List", new DBConnector(context).selectAll().get(0).getTitle());

        // Recreating keeps the expert page and the hidden tabs.
        activity = controller.recreate().get();
        idle();
        assertTrue(page() instanceof ExpertFragment);
        assertFalse(activity.findViewById(R.id.tab_layout).isShown());

        open(R.id.nav_ducks);
        // The ducks item closes the page and shows the tabs again.
        assertNull(page());
        assertTrue(activity.findViewById(R.id.tab_layout).isShown());

        open(R.id.nav_settings);
        // These items start other activities instead of switching pages.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        open(R.id.nav_app_settings);
        assertEquals(SettingsAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        open(R.id.nav_author);
        assertEquals(AuthorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the card of the list's duck at the position, taps the toolbar's like and goes back. */
    private void like(RecyclerView list, int position, int icon) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The card is built from the intent that the row click started, so it gets the same duck
        // extra.
        ActivityController<InfoScrollingActivity> card = Robolectric.buildActivity(InfoScrollingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        idle();
        card.get().findViewById(R.id.action_like).performClick();
        Toolbar toolbar = card.get().findViewById(R.id.toolbar);
        // getCreatedFromResId tells which drawable the toolbar item shows.
        assertEquals(icon, shadowOf(toolbar.getMenu().findItem(R.id.action_like).getIcon()).getCreatedFromResId());
        // Destroying the card also unregisters its PlayButtons receiver.
        card.pause().stop().destroy();
        // The main screen pauses and resumes, as when the user returns from the card.
        controller.pause().resume();
        idle();
    }

    @Test
    public void ducksLikedOnTheirCardsAreTheFavouritesAfterARestart() throws Exception {
        start();
        RecyclerView ducks = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.fm_recycle_view);
        like(ducks, 0, R.mipmap.ic_like);
        // Rows 0 and 2 of the All tab are liked, giving two favourites.
        like(ducks, 2, R.mipmap.ic_like);
        open(R.id.nav_like);
        assertEquals(2, cards(page()));

        // Unliking from the favourites list removes the duck there once the screen resumes.
        like(page().requireView().findViewById(R.id.fm_recycle_view), 0, R.mipmap.ic_unlike);
        assertEquals(1, cards(page()));

        // restart clears the statics, so the one favourite left comes from the stored likes.
        restart();
        start();
        open(R.id.nav_like);
        assertEquals(1, cards(page()));
    }

    @Test
    public void theRepeatOfPlaySettingsOffersTheExemptionUntilTheAppIsExemptOrTheUserDeclines() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View repeat = screen.findViewById(R.id.cbLoop);
        repeat.performClick();
        // Checking repeat while the app is not exempt shows the offer.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        // The request names this app's package.
        assertEquals("package:ru.quavera.decoyducks", request.getDataString());

        PowerManager power = screen.getSystemService(PowerManager.class);
        shadowOf(power).setIgnoringBatteryOptimizations(screen.getPackageName(), true);
        ShadowDialog.reset();
        // Unchecks, then checks again; the app is exempt now, so no dialog appears.
        repeat.performClick();
        repeat.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(power).setIgnoringBatteryOptimizations(screen.getPackageName(), false);
        // Not exempt again: uncheck, check, then decline with the neutral button.
        repeat.performClick();
        repeat.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowDialog.reset();
        // After the decline, checking repeat again offers nothing, even though the app is not
        // exempt.
        repeat.performClick();
        repeat.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
