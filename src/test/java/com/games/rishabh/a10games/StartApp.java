/*
 * Builds the home screen once, lets the fetch finish on the main looper, then reports from the
 * live views: one line per category with the names its grid has laid out, the title and message of
 * a dialog if one is showing, and a drawing of the whole window.
 */
package com.games.rishabh.a10games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.games.rishabh.a10games.GameList.GameListActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's start here, not a test: the README's start command runs it, the test command does not.
 * Robolectric hosts GameListActivity as Android would launch it, with the Remote Config stand-in
 * reading stubs/remote-config.json (or the remote_config_url given), then this prints what the
 * screen shows and saves a picture of it to target/gamelist.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
public class StartApp {
    /**
     * Each pair is a category title's string resource and its grid's id; lines are printed in this
     * order.
     */
    static final int[][] GRIDS = {
            {R.string.new_games, R.id.new_games_gamelist_recycler},
            {R.string.the_dark_world, R.id.the_dark_world_gamelist_recycler},
            {R.string.hyper_causal, R.id.hyper_causal_gamelist_recycler},
            {R.string.arcade, R.id.arcade_gamelist_recycler},
            {R.string.target, R.id.target_gamelist_recycler},
            {R.string.sports, R.id.sport_gamelist_recycler},
            {R.string.logic, R.id.logic_gamelist_recycler}};

    @Test
    public void start() throws IOException {
        // The default file is used only when no property was given, so a -D setting on the command
        // line wins.
        if (System.getProperty("remote_config_url") == null) {
            System.setProperty("remote_config_url", new File("stubs/remote-config.json").toURI().toString());
        }
        // Android installs the manifest's providers before the activity starts; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameListActivity activity = Robolectric.buildActivity(GameListActivity.class).setup().get();
        // Idling runs the fetch callbacks, so the grids are filled, or the error dialog is up,
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        for (int[] grid : GRIDS) {
            RecyclerView recycler = activity.findViewById(grid[1]);
            StringBuilder names = new StringBuilder();
            // getChildCount counts only laid-out cards, which is why the configured screen is tall
            // enough to lay out more of them.
            for (int i = 0; i < recycler.getChildCount(); i++) {
                names.append(i == 0 ? "" : ", ").append(((TextView) recycler.getChildAt(i).findViewById(R.id.name)).getText());
            }
            System.out.println(activity.getString(grid[0]) + ": " + names);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null check, since a successful fetch may leave no dialog at all.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText()
                    + ": " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; native graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist.
        try (OutputStream out = new FileOutputStream("target/gamelist.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/gamelist.png");
    }
}
