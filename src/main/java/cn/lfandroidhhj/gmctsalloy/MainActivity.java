/*
 * Launcher activity that reads assets/default_tab.json, parses it into a DefaultTab, builds the
 * bottom navigation from it and then runs the welcome steps. showTabs stores the configuration in
 * TabConfig and creates a tab object for each item type it knows. It keeps the enabled tabs in
 * order and adds one menu item per kept tab, whose id is that tab's index in the list. Selecting
 * an item looks up the tab by that id, reports the click and swaps the tab's page into
 * main_container.
 */
package cn.lfandroidhhj.gmctsalloy;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.base.ui.nav.tab.BaseNavTab;
import app.base.ui.nav.tab.config.TabConfig;
import app.nav.tab.CalendarTab;
import app.nav.tab.CameraTab;
import app.nav.tab.CleanTab;
import app.nav.tab.PhraseTab;
import app.nav.tab.PuzzleTab;
import app.nav.tab.VideoTab;
import app.nav.tab.WeatherTab;
import app.nav.tab.WifiHomeTab;
import app.nav.tab.WifiTab;
import app.tab.model.DefaultTab;
import app.tab.model.TabItem;
import app.welcome.startup.WelcomeSteps;
import javax.inject.Provider;

/**
 * The launcher screen: a bottom navigation built from the tab configuration shipped in
 * assets/default_tab.json (one tab per configured type, shown while it is enabled) over the page
 * of the selected tab.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Kept tabs in menu order; each menu item's id is its index in this list.
     */
    private final List<BaseNavTab> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // try-with-resources closes the asset stream even if parsing throws.
        try (InputStream in = getAssets().open("default_tab.json")) {
            showTabs(DefaultTab.companion.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            // A missing or unreadable configuration stops startup with an unchecked exception
            // instead of showing an empty bar.
            throw new IllegalStateException("tab config missing", e);
        }
        WelcomeSteps.runIfNeeded(this, null);
    }

    /** Builds the bottom bar from the configuration and shows the first tab's page. */
    public void showTabs(DefaultTab config) {
        TabConfig.getInstance().setConfig(config);
        // Cleared along with the menu, so a repeated call rebuilds instead of appending and ids
        // stay aligned with indexes.
        tabs.clear();
        BottomNavigationView nav = findViewById(R.id.main_nav);
        Menu menu = nav.getMenu();
        menu.clear();
        for (TabItem item : config.getData()) {
            BaseNavTab tab = createTab(item.getType());
            // Unknown types, which give null, and disabled tabs are dropped without using up an
            // index.
            if (tab != null && tab.isEnabled()) {
                // Both the id and the order equal tabs.size() before the add; for example, the
                // third kept tab gets id 2.
                menu.add(Menu.NONE, tabs.size(), tabs.size(), tab.getTitle()).setIcon(tab.getIconRes());
                tabs.add(tab);
            }
        }
        nav.setOnNavigationItemSelectedListener(menuItem -> {
            BaseNavTab tab = tabs.get(menuItem.getItemId());
            tab.onTabClick();
            showPage(tab);
            return true;
        });
        // With no kept tab nothing is shown, and the container keeps whatever it held before.
        if (!tabs.isEmpty()) {
            showPage(tabs.get(0));
        }
    }

    private void showPage(BaseNavTab tab) {
        Fragment page = tab.getFragment();
        // The tab's ready fragment is used first; otherwise a new one comes from its provider, if
        // the tab has one.
        if (page == null) {
            Provider<Fragment> provider = tab.getFragmentProvider();
            page = provider == null ? null : provider.get();
        }
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (page != null) {
            // commitNow applies the swap before returning, so a later findFragmentById sees the
            // new page.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, page).commitNow();
        } else if (shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        }
    }

    /**
     * Maps a configured type number to its tab; any other number gives null.
     */
    private static BaseNavTab createTab(int type) {
        switch (type) {
            case 100: return new WifiHomeTab();
            case 101: return new WifiTab();
            case 201: return new PhraseTab();
            case 300: return new CleanTab();
            case 400: return new PuzzleTab();
            case 500: return new WeatherTab();
            case 601: return new CalendarTab();
            case 700: return new CameraTab();
            case 801: return new VideoTab();
            default: return null;
        }
    }
}
