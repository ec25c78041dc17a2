/*
 * Runs GameListActivity under Robolectric against a JSON file that FirebaseRemoteConfig reads from
 * the remote_config_url property, and checks what the home screen shows and starts. Most tests
 * call writeConfig first, then start the activity and idle the main looper so the fetch's
 * callbacks have run before any assertion. The failure test starts with no file, so the fetch
 * fails, and writes the file only before pressing Try again. Card taps are followed into
 * MainGameActivity to check how its WebView is set up.
 */
package com.games.rishabh.a10games.GameList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rishabh.a10games.MainGameActivity.MainGameActivity;
import com.games.rishabh.a10games.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameListActivityTest {
    /**
     * KEYS and GRIDS are parallel: the list under KEYS[i] fills the recycler GRIDS[i], and the
     * expected counts in the grid test follow the same order.
     */
    static final String[] KEYS = {"new_games", "the_dark_world", "hyper_causal", "arcade", "target", "sports", "logic"};
    static final int[] GRIDS = {R.id.new_games_gamelist_recycler, R.id.the_dark_world_gamelist_recycler, R.id.hyper_causal_gamelist_recycler,
            R.id.arcade_gamelist_recycler, R.id.target_gamelist_recycler, R.id.sport_gamelist_recycler, R.id.logic_gamelist_recycler};
    /**
     * Tests append a suffix to this prefix, e.g. "target" for the app's own page, which the share
     * text and the update button use.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.a10games.";

    /**
     * A fresh folder for each test, so a config file written in one test is never read in another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File config;

    @Before
    public void setUp() {
        // Android installs the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Until writeConfig runs, the server can't be read, as without a connection.
        config = new File(folder.getRoot(), "remote-config.json");
        // The property is read again on each fetch, so rewriting the file later, as the retry test
        // does, changes what the next fetch returns.
        System.setProperty("remote_config_url", config.toURI().toString());
    }

    /** The server's content: count games in each of the seven lists, then the given key, value pairs. */
    void writeConfig(int count, String... entries) throws IOException {
        JsonArray games = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject game = new JsonObject();
            game.addProperty("name", "Game " + i);
            game.addProperty("gameurl", "https://games.example/" + i);
            game.addProperty("orientation", "landscape");
            game.addProperty("script", "start(" + i + ")");
            // Only game 0 gets "8"; the tests expect its label view gone and game 1's label
            // visible.
            game.addProperty("lable", i == 0 ? "8" : "0");
            games.add(game);
        }
        JsonObject root = new JsonObject();
        for (String key : KEYS) {
            // The same array is added under every key, so all seven lists hold identical games.
            root.add(key, games);
        }
        // Entries are read in key, value pairs, so their count must be even. A pair is added after
        // the lists, so one naming a list key replaces that list with a string, as "arcade", ""
        // does.
        for (int i = 0; i < entries.length; i += 2) {
            root.addProperty(entries[i], entries[i + 1]);
        }
        // The file is overwritten on each call, so a second call within a test replaces the whole
        // content.
        Files.write(config.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * setup() takes the activity through create, start and resume; idling then runs the queued
     * fetch callbacks that fill or hide the views.
     */
    GameListActivity start() {
        GameListActivity activity = Robolectric.buildActivity(GameListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each call takes the next started intent off the application's queue, so a loop of clicks
     * reads their intents in order.
     */
    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The layout's buttons in order: Share, No Ads, then each category's More games. */
    static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void homeScreenOpensWithLoadingViewAndSevenThreeColumnGrids() throws IOException {
        writeConfig(1);
        // Only create() runs, so the screen can be checked before any fetch result arrives.
        ActivityController<GameListActivity> controller = Robolectric.buildActivity(GameListActivity.class).create();
        GameListActivity activity = controller.get();

        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.data).getVisibility());
        for (int grid : GRIDS) {
            RecyclerView recycler = activity.findViewById(grid);
            assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        }

        // update()'s defaults stand for the keys the server leaves out.
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false", activity.mRemoteConfig.getString("force_update_required_timepass_target"));
        assertEquals("1.0", activity.mRemoteConfig.getString("force_update_current_timepass_target"));
    }

    @Test
    public void gridsFillFromRemoteConfigWithSixAtMostInFourOfThem() throws IOException {
        writeConfig(8);
        GameListActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        // With 8 games per list, new_games, the_dark_world, arcade and logic are expected to show
        // 6; the other three show all 8.
        int[] shown = {6, 6, 8, 6, 8, 8, 6};
        for (int i = 0; i < GRIDS.length; i++) {
            RecyclerView grid = activity.findViewById(GRIDS[i]);
            assertEquals(KEYS[i], shown[i], grid.getAdapter().getItemCount());
            assertEquals("Game 0", text(grid.getChildAt(0).findViewById(R.id.name)));
            // Game 0 was written with lable "8" and game 1 with "0", so the two cards are expected
            // to differ in label visibility.
            assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.lable).getVisibility());
            assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.lable).getVisibility());
        }
    }

    @Test
    public void emptyListValueGivesAnEmptyGridAndTheOthersFill() throws IOException {
        // "arcade" becomes an empty string instead of an array; that grid is expected to be empty
        // while the other six show both games.
        writeConfig(2, "arcade", "");
        GameListActivity activity = start();

        for (int i = 0; i < GRIDS.length; i++) {
            assertEquals(KEYS[i], KEYS[i].equals("arcade") ? 0 : 2, ((RecyclerView) activity.findViewById(GRIDS[i])).getAdapter().getItemCount());
        }
    }

    @Test
    public void failedFetchShowsErrorDialogAndTryAgainFillsTheGrids() throws IOException {
        // No writeConfig here, so the URL points at a missing file and the fetch fails.
        GameListActivity activity = start();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Error", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
        assertEquals("Check your internet connection and try again.", text(dialog.findViewById(android.R.id.message)));
        // Not cancelable, so the user can leave the dialog only through its button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        // Written before the click so the retried fetch reads two games per list.
        writeConfig(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog hands the click to its listener through the main looper.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // After that single task the loading view is back, but the fetch result has not been
        // handled yet; the following idle handles it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data).getVisibility());
        for (int grid : GRIDS) {
            assertEquals(2, ((RecyclerView) activity.findViewById(grid)).getAdapter().getItemCount());
        }
    }

    @Test
    public void forcedUpdatePromptsWhenRequiredAndVersionDiffers() throws IOException {
        // Update is required and the server's "2.0" differs from the default "1.0" that the first
        // test reads, so a prompt is expected.
        writeConfig(1, "force_update_required_timepass_target", "true", "force_update_current_timepass_target", "2.0");
        ActivityController<GameListActivity> controller = Robolectric.buildActivity(GameListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // A toast with the server's version text is expected alongside the dialog.
        assertEquals("2.0", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New version available", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
        assertFalse(shadowOf(dialog).isCancelable());

        // Back from elsewhere without updating: the prompt still showing is kept, not doubled.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one shown dialog after pause and resume.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The update button opens the app's own store page.
        assertEquals(Uri.parse(STORE + "target"), intent.getData());
    }

    @Test
    public void noUpdatePromptForTheSameVersionOrWhenNotRequired() throws IOException {
        // Two starts in one test: the same version while required, then a different version while
        // not required. Neither may show a dialog or a toast.
        writeConfig(1, "force_update_required_timepass_target", "true", "force_update_current_timepass_target", "1.0");
        start();
        writeConfig(1, "force_update_required_timepass_target", "false", "force_update_current_timepass_target", "2.0");
        start();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() throws IOException {
        writeConfig(1);
        GameListActivity activity = start();

        // Index 0 is Share in the layout order that buttons() returns.
        buttons(activity.findViewById(R.id.data), new ArrayList<>()).get(0).performClick();

        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // endsWith, since the shared text may carry words before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "target"));
    }

    @Test
    public void noAdsAndMoreGamesButtonsOpenTheirStorePages() throws IOException {
        writeConfig(1);
        GameListActivity activity = start();
        // pages[i] is the suffix expected from buttons.get(i + 1), index 0 being Share.
        String[] pages = {"noads", "thedarkworld", "noads.hypercausal", "arcade", "target", "sport", "noads.logic"};

        List<Button> buttons = buttons(activity.findViewById(R.id.data), new ArrayList<>());
        for (int i = 0; i < pages.length; i++) {
            buttons.get(i + 1).performClick();
            Intent intent = nextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(STORE + pages[i]), intent.getData());
        }
    }

    @Test
    public void tappingACardOpensTheGameWhichLoadsAndRunsItsScript() throws IOException {
        writeConfig(1);
        GameListActivity activity = start();

        // The intent from the last grid's card is kept to start the game screen below.
        Intent intent = null;
        for (int grid : GRIDS) {
            ((RecyclerView) activity.findViewById(grid)).getChildAt(0).performClick();
            intent = nextStartedActivity();
            assertEquals(MainGameActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("https://games.example/0", intent.getStringExtra("game_url"));
            assertEquals("landscape", intent.getStringExtra("game_orientation"));
            assertEquals("start(0)", intent.getStringExtra("game_script"));
        }

        MainGameActivity game = Robolectric.buildActivity(MainGameActivity.class, intent).setup().get();
        WebView webView = game.findViewById(R.id.game_webview);
        // The extras of the card's intent are expected to reach the WebView: its url, JavaScript
        // enabled, and landscape orientation.
        assertEquals("https://games.example/0", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        // Robolectric loads no page, so onPageFinished is called by hand to make the client run
        // the script.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://games.example/0");
        assertEquals("start(0)", shadowOf(webView).getLastEvaluatedJavascript());

        // Any value other than "landscape", here "portrait", is expected to give the portrait
        // orientation.
        intent.putExtra("game_orientation", "portrait");
        game = Robolectric.buildActivity(MainGameActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
    }
}
