/*
 * Main screen. On creation it registers prey and sounds when DataPrey is empty, and gives
 * PlayService the activity classes and the icon it uses. It then builds a navigation drawer and a
 * pager with one tab per prey type. Drawer items either switch the main container between the tabs
 * and a fragment page (favorites or expert lists) or start another activity. expertFragment
 * follows the page on show, and every switch calls invalidateOptionsMenu so the menu shows the
 * "new list" action only on expert pages. ShowOptimizationDialog is static and works with any
 * activity.
 */
package ru.quavera.decoyducks.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayoutMediator;

import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.TypeDataPrey;
import ru.mivitro.decoy.databinding.FragmentMainTabsBinding;
import ru.quavera.decoyducks.AuthorActivity;
import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.base_util.GlobalFunction;
import ru.quavera.decoyducks.base_util.PlayButtons;
import ru.quavera.decoyducks.data.NameAdapterTypeDataPrey;
import ru.quavera.decoyducks.data.PreyRegistration;
import ru.quavera.decoyducks.data.SoundRegistration;
import ru.quavera.decoyducks.databinding.ActivityMainBinding;
import ru.quavera.decoyducks.databinding.AppBarMainBinding;
import ru.quavera.decoyducks.expert.ExpertListActivity;
import ru.quavera.decoyducks.expert.plus.ExpertPlusActivity;
import ru.quavera.decoyducks.fragments.ExpertFragment;
import ru.quavera.decoyducks.fragments.MainFragment;
import ru.quavera.decoyducks.fragments.PageAdapter;
import ru.quavera.decoyducks.fragments.TabFragment;
import ru.quavera.decoyducks.info.InfoScrollingActivity;
import ru.quavera.decoyducks.settings.SettingsActivity;
import ru.quavera.decoyducks.settings.SettingsAppActivity;

/**
 * Главный экран: меню страниц, утки по группам, избранное, экспертные листы
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    private ActivityMainBinding root;
    private AppBarMainBinding appBar;
    private FragmentMainTabsBinding tabs;

    // открытая страница экспертных листов, для кнопки "новый лист"
    private ExpertFragment expertFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration runs only when DataPrey.GetData returns an empty list; otherwise the
        // existing data is kept.
        if (DataPrey.GetData(this).isEmpty()) {
            PreyRegistration.RegistrationAll(this);
            SoundRegistration.RegistrationAll(this);
        }
        // Runs on every creation, not only the first one.
        PlayService.SetClassActivity(ExpertPlusActivity.class, ExpertListActivity.class,
                InfoScrollingActivity.class, R.mipmap.ic_state_action);

        root = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        // The app bar layout is the drawer's first child; binding it gives access to the toolbar
        // and the play buttons.
        appBar = AppBarMainBinding.bind(root.drawerLayout.getChildAt(0));
        setSupportActionBar(appBar.toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, root.drawerLayout, appBar.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        root.drawerLayout.addDrawerListener(toggle);
        // syncState sets the toggle's icon to match whether the drawer is open.
        toggle.syncState();
        root.navView.setNavigationItemSelectedListener(this);

        // The tab layout is inflated into main_container itself. Fragment pages are later placed
        // in the same container, and the tabs are hidden while a page is shown.
        tabs = FragmentMainTabsBinding.inflate(getLayoutInflater(), findViewById(R.id.main_container), true);
        PageAdapter pageAdapter = new PageAdapter(this);
        // One tab per type, in the order GetAllPreyTypes returns them; each TabFragment reads its
        // type from the TYPE_DATA_PREY argument.
        for (int type : TypeDataPrey.GetAllPreyTypes(this)) {
            TabFragment tabFragment = new TabFragment();
            Bundle args = new Bundle();
            args.putInt(TypeDataPrey.TYPE_DATA_PREY, type);
            tabFragment.setArguments(args);
            pageAdapter.addFragment(tabFragment, NameAdapterTypeDataPrey.GetTypeName(this, type));
        }
        tabs.pager.setAdapter(pageAdapter);
        new TabLayoutMediator(tabs.tabLayout, tabs.pager,
                (tab, position) -> tab.setText(pageAdapter.title(position))).attach();
        root.navView.setCheckedItem(R.id.nav_ducks);

        // страница, восстановленная после пересоздания экрана, лежит поверх вкладок
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // After the activity is recreated, the fragment manager restores the last page into
        // main_container. Hiding the tabs and recovering expertFragment keep the screen and the
        // menu consistent with that page.
        if (page != null) {
            tabs.getRoot().setVisibility(View.GONE);
            expertFragment = page instanceof ExpertFragment ? (ExpertFragment) page : null;
        }

        // Wires the stop, pause and continue buttons; the PlayButtons instance is not kept in a
        // field.
        new PlayButtons(this, appBar.fabStopService, appBar.fabPauseService, appBar.fabContinueService);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // onCreateOptionsMenu runs again after each invalidateOptionsMenu in showTabs and
        // showPage, so the action follows the current page.
        menu.findItem(R.id.action_new_title).setVisible(expertFragment != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The null check stops a tap on a menu that has not been rebuilt yet from reaching a page
        // that is gone.
        if (item.getItemId() == R.id.action_new_title && expertFragment != null) {
            expertFragment.showNewTitleDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // nav_like and nav_like_sound open the same MainFragment and differ only in the string
        // passed to newInstance.
        if (id == R.id.nav_ducks) showTabs();
        else if (id == R.id.nav_like) showPage(MainFragment.newInstance(true, ""), item);
        else if (id == R.id.nav_like_sound) showPage(MainFragment.newInstance(true, "SOUND_LIKE"), item);
        else if (id == R.id.nav_expert) showPage(ExpertFragment.newInstance(ExpertFragment.TYPE_EXPERT), item);
        else if (id == R.id.nav_expert_plus) showPage(ExpertFragment.newInstance(ExpertFragment.TYPE_EXPERT_PLUS), item);
        else if (id == R.id.nav_settings) startActivity(new Intent(this, SettingsActivity.class));
        else if (id == R.id.nav_app_settings) startActivity(new Intent(this, SettingsAppActivity.class));
        else if (id == R.id.nav_author) startActivity(new Intent(this, AuthorActivity.class));
        // The drawer closes after any item, including those that start another activity.
        root.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected in the navigation view.
        return true;
    }

    /// Утки по группам: вкладки лежат в контейнере под страницами-фрагментами
    private void showTabs() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The page is removed, not replaced, so only the tab views stay in the container. The
        // commit runs later, but the tabs are made visible at once.
        if (page != null) getSupportFragmentManager().beginTransaction().remove(page).commit();
        expertFragment = null;
        tabs.getRoot().setVisibility(View.VISIBLE);
        setTitle(R.string.app_name);
        // Rebuilds the options menu so that the new-list action disappears.
        invalidateOptionsMenu();
    }

    private void showPage(Fragment page, MenuItem item) {
        tabs.getRoot().setVisibility(View.GONE);
        // replace removes only fragments; the tab views stay in the container, hidden by the line
        // above.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, page).commit();
        expertFragment = page instanceof ExpertFragment ? (ExpertFragment) page : null;
        // The page title is the title of the drawer item that opened it.
        setTitle(item.getTitle());
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        if (root.drawerLayout.isDrawerOpen(GravityCompat.START)) root.drawerLayout.closeDrawer(GravityCompat.START);
        else super.onBackPressed();
    }

    /**
     * Предложить отключить оптимизацию батареи для приложения (иначе система прервет долгое проигрывание),
     * пока приложение не освобождено от нее и пользователь не отказался от вопроса
     */
    public static void ShowOptimizationDialog(final Activity activity) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        PowerManager pm = activity.getSystemService(PowerManager.class);
        // Shows nothing if the app is already exempt or if the user chose "never". The default of
        // true means the question is asked until the user makes that choice.
        if (pm.isIgnoringBatteryOptimizations(activity.getPackageName())
                || !preferences.getBoolean(GlobalFunction.GLOBAL_PREFERENCES_SHOW_IGNORE_BATTERY_OPTIMIZATIONS, true))
            return;

        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.ibo_dialog_text)
                .setPositiveButton(R.string.ibo_dialog_yes, (dialog, which) -> {
                    try {
                        // The package uri asks the system about this app only. If no activity can
                        // handle the request, a toast is shown instead.
                        activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                Uri.parse("package:" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, R.string.set_ibo_toast2, Toast.LENGTH_LONG).show();
                    }
                })
                .setNeutralButton(R.string.ibo_dialog_never, (dialog, which) -> preferences.edit()
                        .putBoolean(GlobalFunction.GLOBAL_PREFERENCES_SHOW_IGNORE_BATTERY_OPTIMIZATIONS, false).apply())
                .setNegativeButton(R.string.ibo_dialog_no, null)
                .show();
    }
}
