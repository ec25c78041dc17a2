/*
 * Shows seven three-column grids of games, each filled from a JSON array stored under its own
 * Firebase Remote Config key, and blocks the screen with a dialog when the remote config demands a
 * newer app version. onCreate binds the grids and registers config defaults. Each onResume starts
 * a batch of remote fetches. Every fetch callback activates the fetched values, parses one key
 * with Gson and attaches a fresh adapter to one grid. All these calls share one
 * FirebaseRemoteConfig instance, the package info read in onCreate and the update dialog kept
 * across resumes. Grids must be bound and defaults set before any callback reads them.
 */
package com.games.rishabh.a10games.GameList;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rishabh.a10games.GameList.Adapter.ArcadeListAdapter;
import com.games.rishabh.a10games.GameList.Adapter.GameListAdapter;
import com.games.rishabh.a10games.GameList.Adapter.HyperCausalListAdapter;
import com.games.rishabh.a10games.GameList.Adapter.LogicListAdapter;
import com.games.rishabh.a10games.GameList.Adapter.SportListAdapter;
import com.games.rishabh.a10games.GameList.Adapter.TargetListAdapter;
import com.games.rishabh.a10games.GameList.Adapter.TheDarkWorldListAdapter;
import com.games.rishabh.a10games.GameList.POJO.GameListPOJO;
import com.games.rishabh.a10games.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GameListActivity extends AppCompatActivity {


    /**
     * One grid per category; each receives a new adapter every time its fetch succeeds.
     */
    RecyclerView new_games_gamelist_recycler, the_dark_world_gamelist_recycler, hyper_causal_gamelist_recycler, arcade_gamelist_recycler, target_gamelist_recycler, sport_gamelist_recycler, logic_gamelist_recycler;

    /**
     * A LayoutManager can be attached to only one RecyclerView, so every grid gets its own, all
     * with three columns.
     */
    GridLayoutManager gridLayoutManager1, gridLayoutManager2, gridLayoutManager3, gridLayoutManager4, gridLayoutManager5, gridLayoutManager6, gridLayoutManager7;


    /**
     * Shared by every fetch in this class, so activating one fetch's values changes what every
     * later getString call returns.
     */
    FirebaseRemoteConfig mRemoteConfig;

    /**
     * Stays null until onCreate looks up this app's own package; its versionName is the local
     * version that the update check compares against.
     */
    PackageInfo pinfo = null;

    /**
     * Kept in a field so a later resume can tell whether an earlier update dialog is still on
     * screen and skip building a second one.
     */
    AlertDialog updateDialog;


    /**
     * Binds the grids before anything can start a fetch, because the fetch callbacks call
     * setAdapter on these fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamelist);

        recyclerViewSetup();
            // Hides the action bar so the layout fills the screen.
            getSupportActionBar().hide();

        mRemoteConfig = FirebaseRemoteConfig.getInstance();



        try {
            // Flags 0 request only basic package data, which includes versionName.
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Reached only when the lookup succeeds, so the defaults are registered only with a
            // non-null pinfo.
            update();
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }


    }


    public void recyclerViewSetup() {
        new_games_gamelist_recycler = findViewById(R.id.new_games_gamelist_recycler);
        gridLayoutManager1 = new GridLayoutManager(this, 3);
        new_games_gamelist_recycler.setLayoutManager(gridLayoutManager1);

        the_dark_world_gamelist_recycler = findViewById(R.id.the_dark_world_gamelist_recycler);
        gridLayoutManager2 = new GridLayoutManager(this, 3);
        the_dark_world_gamelist_recycler.setLayoutManager(gridLayoutManager2);

        hyper_causal_gamelist_recycler = findViewById(R.id.hyper_causal_gamelist_recycler);
        gridLayoutManager3 = new GridLayoutManager(this, 3);
        hyper_causal_gamelist_recycler.setLayoutManager(gridLayoutManager3);

        arcade_gamelist_recycler = findViewById(R.id.arcade_gamelist_recycler);
        gridLayoutManager4 = new GridLayoutManager(this, 3);
        arcade_gamelist_recycler.setLayoutManager(gridLayoutManager4);

        target_gamelist_recycler = findViewById(R.id.target_gamelist_recycler);
        gridLayoutManager5 = new GridLayoutManager(this, 3);
        target_gamelist_recycler.setLayoutManager(gridLayoutManager5);

        sport_gamelist_recycler = findViewById(R.id.sport_gamelist_recycler);
        gridLayoutManager6 = new GridLayoutManager(this, 3);
        sport_gamelist_recycler.setLayoutManager(gridLayoutManager6);

        logic_gamelist_recycler = findViewById(R.id.logic_gamelist_recycler);
        gridLayoutManager7 = new GridLayoutManager(this, 3);
        logic_gamelist_recycler.setLayoutManager(gridLayoutManager7);


    }

    /**
     * Starts six category fetches plus one for the new-games grid; the seven run at once and may
     * finish in any order. Only this fetch shows the data container and reports failure, while a
     * failed category fetch leaves its grid as it was.
     */
    public void newGames() {

         thedarkWorld();
         hyperCausal();
         arcade();
         target();
         sport();
         logic();

        // In seconds: a cached fetch younger than 10 s is reused instead of asking the server
        // again.
        long cacheExpiration = 10;

        mRemoteConfig.fetch(cacheExpiration)  //fecth data from firebase cloud
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The data container becomes visible only here, so it appears only
                            // after this particular fetch succeeds.
                            findViewById(R.id.data).setVisibility(View.VISIBLE);
                            // Makes the fetched values the active ones; without this, the
                            // getString calls below would still return older values or the
                            // defaults.
                            mRemoteConfig.activateFetched();
                            // Whichever successful callback runs first hides the spinner; the
                            // later ones set GONE again with no visible change.
                            findViewById(R.id.loading).setVisibility(View.GONE);


                            // The key must hold a JSON array of GameListPOJO objects. An empty value
                            // parses to null and gives an empty grid. The array is wrapped in a new
                            // ArrayList so the adapter gets a resizable list, not the fixed-size view
                            // that Arrays.asList returns.
                            GameListPOJO[] gameListPOJOS = new Gson().fromJson(mRemoteConfig.getString("new_games"), GameListPOJO[].class);
                            ArrayList<GameListPOJO> gameListPOJOArrayList = new ArrayList<>(Arrays.asList(gameListPOJOS == null ? new GameListPOJO[0] : gameListPOJOS));
                            GameListAdapter gameListAdapter = new GameListAdapter(getApplicationContext(), gameListPOJOArrayList);
                            new_games_gamelist_recycler.setAdapter(gameListAdapter);

                            // Prints a config value to standard output only; nothing on screen
                            // depends on it.
                            System.out.println("yhi hai" + mRemoteConfig.getString("force_update_current_timepass"));


                        }
                        else
                        {
                            // Stops the spinner so the error dialog is the only thing waiting on
                            // the user.
                            findViewById(R.id.loading).setVisibility(View.GONE);

                            final AlertDialog alertDialog;
                            // Built with the activity as context, since a dialog needs an activity
                            // window to attach to.
                            alertDialog=new AlertDialog.Builder(GameListActivity.this).create();

                            alertDialog.setTitle("Error");
                            alertDialog.setMessage("Check your internet connection and try again.");
                            // Back press and outside taps do not close it, so Try Again is the
                            // only way forward.
                            alertDialog.setCancelable(false);

                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Try Again", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Shows the spinner again; the first successful callback of
                                    // the new round hides it.
                                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                                    // newGames itself starts all six category fetches, so together
                                    // with the six calls below a retry launches thirteen fetches,
                                    // two for each category.
                                    newGames();
                                    thedarkWorld();
                                    hyperCausal();
                                    arcade();
                                    target();
                                    sport();
                                    logic();

                                    alertDialog.dismiss();
                                }
                            });

                            alertDialog.show();
                        }
                    }
                });
    }


    /**
     * Fetches the config, activates it on success, parses the "the_dark_world" key into an array
     * and shows it through a new TheDarkWorldListAdapter. On failure the callback does nothing.
     */
    public void thedarkWorld() {

        long cacheExpiration = 10;

        mRemoteConfig.fetch(cacheExpiration)  //fecth data from firebase cloud
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            mRemoteConfig.activateFetched();
                            findViewById(R.id.loading).setVisibility(View.GONE);


                            // A null parse result becomes an empty array in the next line, giving
                            // an empty grid instead of a crash in Arrays.asList.
                            GameListPOJO[] gameListPOJOS = new Gson().fromJson(mRemoteConfig.getString("the_dark_world"), GameListPOJO[].class);
                            ArrayList<GameListPOJO> gameListPOJOArrayList = new ArrayList<>(Arrays.asList(gameListPOJOS == null ? new GameListPOJO[0] : gameListPOJOS));
                            TheDarkWorldListAdapter gameListAdapter = new TheDarkWorldListAdapter(getApplicationContext(), gameListPOJOArrayList);
                            the_dark_world_gamelist_recycler.setAdapter(gameListAdapter);

                            System.out.println("yhi hai" + mRemoteConfig.getString("force_update_current_timepass"));


                        }
                    }
                });
    }

    /**
     * Same steps as thedarkWorld, reading the "hyper_causal" key into HyperCausalListAdapter on
     * the hyper-causal grid.
     */
    public void hyperCausal() {

        long cacheExpiration = 10;

        mRemoteConfig.fetch(cacheExpiration)  //fecth data from firebase cloud
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            mRemoteConfig.activateFetched();
                            findViewById(R.id.loading).setVisibility(View.GONE);


                            GameListPOJO[] gameListPOJOS = new Gson().fromJson(mRemoteConfig.getString("hyper_causal"), GameListPOJO[].class);
                            ArrayList<GameListPOJO> gameListPOJOArrayList = new ArrayList<>(Arrays.asList(gameListPOJOS == null ? new GameListPOJO[0] : gameListPOJOS));
                            HyperCausalListAdapter gameListAdapter = new HyperCausalListAdapter(getApplicationContext(), gameListPOJOArrayList);
                            hyper_causal_gamelist_recycler.setAdapter(gameListAdapter);

                            System.out.println("yhi hai" + mRemoteConfig.getString("force_update_current_timepass"));


                        }
                    }
                });
    }


    /**
     * Same steps as thedarkWorld, reading the "arcade" key into ArcadeListAdapter; failures leave
     * the arcade grid unchanged.
     */
    public void arcade() {

        long cacheExpiration = 10;

        mRemoteConfig.fetch(cacheExpiration)  //fecth data from firebase cloud
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            mRemoteConfig.activateFetched();
                            findViewById(R.id.loading).setVisibility(View.GONE);


                            GameListPOJO[] gameListPOJOS = new Gson().fromJson(mRemoteConfig.getString("arcade"), GameListPOJO[].class);
                            ArrayList<GameListPOJO> gameListPOJOArrayList = new ArrayList<>(Arrays.asList(gameListPOJOS == null ? new GameListPOJO[0] : gameListPOJOS));
                            ArcadeListAdapter gameListAdapter = new ArcadeListAdapter(getApplicationContext(), gameListPOJOArrayList);
                            arcade_gamelist_recycler.setAdapter(gameListAdapter);

                            System.out.println("yhi hai" + mRemoteConfig.getString("force_update_current_timepass"));


                        }
                    }
                });
    }


    /**
     * Same steps as thedarkWorld, reading the "target" key into TargetListAdapter on the target
     * grid.
     */
    public void target() {

        long cacheExpiration = 10;

        mRemoteConfig.fetch(cacheExpiration)  //fecth data from firebase cloud
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            mRemoteConfig.activateFetched();
                            findViewById(R.id.loading).setVisibility(View.GONE);


                            GameListPOJO[] gameListPOJOS = new Gson().fromJson(mRemoteConfig.getString("target"), GameListPOJO[].class);
                            ArrayList<GameListPOJO> gameListPOJOArrayList = new ArrayList<>(Arrays.asList(gameListPOJOS == null ? new GameListPOJO[0] : gameListPOJOS));
                            TargetListAdapter gameListAdapter = new TargetListAdapter(getApplicationContext(), gameListPOJOArrayList);
                            target_gamelist_recycler.setAdapter(gameListAdapter);

                            System.out.println("yhi hai" + mRemoteConfig.getString("force_update_current_timepass"));


                        }
                    }
                });
    }

    /**
     * Same steps as thedarkWorld, reading into SportListAdapter on the sport grid.
     */
    public void sport() {

        long cacheExpiration = 10;

        mRemoteConfig.fetch(cacheExpiration)  //fecth data from firebase cloud
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            mRemoteConfig.activateFetched();
                            findViewById(R.id.loading).setVisibility(View.GONE);


                            // The key is "sports", plural, unlike the method and grid names.
                            GameListPOJO[] gameListPOJOS = new Gson().fromJson(mRemoteConfig.getString("sports"), GameListPOJO[].class);
                            ArrayList<GameListPOJO> gameListPOJOArrayList = new ArrayList<>(Arrays.asList(gameListPOJOS == null ? new GameListPOJO[0] : gameListPOJOS));
                            SportListAdapter gameListAdapter = new SportListAdapter(getApplicationContext(), gameListPOJOArrayList);
                            sport_gamelist_recycler.setAdapter(gameListAdapter);

                            System.out.println("yhi hai" + mRemoteConfig.getString("force_update_current_timepass"));


                        }
                    }
                });
    }

    /**
     * Same steps as thedarkWorld, reading the "logic" key into LogicListAdapter on the logic grid.
     */
    public void logic() {

        long cacheExpiration = 10;

        mRemoteConfig.fetch(cacheExpiration)  //fecth data from firebase cloud
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            mRemoteConfig.activateFetched();
                            findViewById(R.id.loading).setVisibility(View.GONE);


                            GameListPOJO[] gameListPOJOS = new Gson().fromJson(mRemoteConfig.getString("logic"), GameListPOJO[].class);
                            ArrayList<GameListPOJO> gameListPOJOArrayList = new ArrayList<>(Arrays.asList(gameListPOJOS == null ? new GameListPOJO[0] : gameListPOJOS));
                            LogicListAdapter gameListAdapter = new LogicListAdapter(getApplicationContext(), gameListPOJOArrayList);
                            logic_gamelist_recycler.setAdapter(gameListAdapter);

                            System.out.println("yhi hai" + mRemoteConfig.getString("force_update_current_timepass"));


                        }
                    }
                });
    }


    /**
     * The View parameter gives it the signature that a layout's android:onClick attribute
     * requires.
     */
    public void share(View view) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        // Plain-text type lets any app that accepts shared text appear in the chooser.
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, "Play online games with the 10 Games App.");
        intent.putExtra(Intent.EXTRA_TEXT, "The application contains online games for any bored person.Download this app when you have nothing to do.\n" + "https://play.google.com/store/apps/details?id=com.example.a10games.target");
        // The chooser asks the user every time, even when a default share target exists.
        startActivity(Intent.createChooser(intent, "Share Google Play Link"));

    }

    /**
     * Applies the config settings and registers the defaults that getString falls back on when the
     * server has no value for a key. Reads pinfo.versionName, so it needs the package lookup from
     * onCreate to have succeeded.
     */
    public void update() {
        // Developer mode lifts the client-side limit on fetch frequency, which the 10 s and 60 s
        // cache expirations in this class rely on.
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build();

        mRemoteConfig.setConfigSettings(firebaseRemoteConfigSettings);


        Map<String, Object> defaultConfigMap = new HashMap<>();

        // Registered as a default only; no code in this class reads this key.
        defaultConfigMap.put("admob_timepass", 0);

        // With no server value, the remote version equals the installed one, e.g. "1.3" against
        // "1.3", so fetchUpdate shows no dialog.
        defaultConfigMap.put("force_update_current_timepass_target", pinfo.versionName);
        // getString turns this false into "false", which matches no case in fetchUpdate's switch,
        // so no update is forced by default.
        defaultConfigMap.put("force_update_required_timepass_target", false);

        mRemoteConfig.setDefaults(defaultConfigMap);
    }

    /**
     * Fetches the config with a 60 s cache, then shows the blocking update dialog when the
     * required flag reads "true" and the remote version string differs from the installed one.
     */
    public void fetchUpdate() {
        long cacheExpiration = 60;

        mRemoteConfig.fetch(cacheExpiration)  //fecth data from firebase cloud
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activated before reading so the flag and version below come from
                            // this fetch and not from stale active values.
                            mRemoteConfig.activateFetched();

                            // Read as a string, so a boolean server value true arrives as "true"
                            // and false as "false".
                            String required = mRemoteConfig.getString("force_update_required_timepass_target");

                            // Force an update when required and the remote version differs from the installed one
                            switch (required) {
                                // Only the exact string "true" enters; any other value, including
                                // the "false" default, leaves the switch with no effect.
                                case "true":
                                    // A plain string inequality, not an ordering: remote "2.0"
                                    // against installed "1.9" triggers the dialog, and so does
                                    // remote "1.9" against installed "2.0".
                                    if (!mRemoteConfig.getString("force_update_current_timepass_target").equals(pinfo.versionName)) {

                                        // Shows the remote version string before the blocking
                                        // dialog.
                                        Toast.makeText(GameListActivity.this, mRemoteConfig.getString("force_update_current_timepass_target"), Toast.LENGTH_SHORT).show();
                                        // The dialog cannot be cancelled. Update closes it and
                                        // opens the store, and the next resume checks again; a
                                        // dialog still showing from an earlier resume is kept.
                                        if (updateDialog == null || !updateDialog.isShowing()) {
                                            updateDialog = new AlertDialog.Builder(GameListActivity.this)
                                                    .setTitle("New version available")
                                                    .setMessage("Please, update app to new version to continue.")
                                                    .setCancelable(false)
                                                    .setPositiveButton("Update",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Opens the store page of the package whose id ends
                                                                    // in "target".
                                                                    redirectStore("https://play.google.com/store/apps/details?id=com.example.a10games.target");
                                                                }
                                                            }).show();
                                        }

                                    }

                            }

                            // Debug output only; this key is not one of the registered defaults.
                            System.out.println("yhi hai" + mRemoteConfig.getString("force_update_current_timepass_hypercausal"));

                        }
                    }
                });
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK starts the handling app in its own task, apart from this activity's
     * back stack.
     */
    void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }


    /**
     * Runs on every return to the screen, so grids and the update check are refreshed each time,
     * not only at creation.
     */
    @Override
    protected void onResume() {
        // Starts the seven grid fetches; the spinner stays up until one of them succeeds.
        newGames();
        // Settings and defaults are re-applied on every resume before fetchUpdate reads them.
        update();
        // Starts a separate fetch with its own 60 s cache window.
        fetchUpdate();
        // Android requires every onResume override to call super; calling it after the fetches
        // start is allowed because those calls only begin async work.
        super.onResume();
    }

    /**
     * Opens the store listing of the package whose id ends in "noads"; like the other methods with
     * a View parameter, it fits an android:onClick handler.
     */
    public void noAds(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.a10games.noads"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }


    /**
     * Opens the store listing of the package whose id ends in "arcade".
     */
    public void arcadeMoreGames(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.a10games.arcade"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the store listing of the package whose id ends in "noads.hypercausal".
     */
    public void hypercausalMoreGames(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.a10games.noads.hypercausal"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Opens the store listing of the package whose id ends in "noads.logic".
     */
    public void logicMoreGames(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.a10games.noads.logic"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the store listing of the package whose id ends in "sport".
     */
    public void sportMoreGames(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.a10games.sport"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Opens the same store listing that the share text and the update dialog use, the package
     * ending in "target".
     */
    public void targetMoreGames(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.a10games.target"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Opens the store listing of the package whose id ends in "thedarkworld".
     */
    public void thedarkworldGames(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.a10games.thedarkworld"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
