package com.games.rishabh.a10games.MainGameActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.games.rishabh.a10games.R;

/**
 * Game screen started from a card of the home screen. It loads the game's url in a full-screen
 * WebView, in the game's orientation, and runs the game's script once the page has loaded.
 */
public class MainGameActivity extends AppCompatActivity {

    WebView game_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_game);

        // The extra names are the ones the GameList adapters put in the intent.
        final String script = getIntent().getStringExtra("game_script");

        // Any other value, a missing extra included, gives portrait.
        if ("landscape".equals(getIntent().getStringExtra("game_orientation"))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        game_webview = findViewById(R.id.game_webview);
        game_webview.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so that the first page's onPageFinished reaches it.
        game_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every page that finishes loading in this WebView, so a page that
                // navigates again gets the script again.
                view.evaluateJavascript(script, null);
            }
        });
        game_webview.loadUrl(getIntent().getStringExtra("game_url"));
    }
}
