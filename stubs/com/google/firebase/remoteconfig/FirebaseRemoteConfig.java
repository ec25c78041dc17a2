/*
 * Stand-in for Firebase Remote Config, which no registry here serves and whose server can't be
 * reached. The server's content is a JSON object of key to value, read on each fetch from the URL
 * in the system property "remote_config_url" (a file: URL or one on localhost). Only the members
 * that GameListActivity calls are here.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Nothing to apply: the stand-in fetches on every call, as developer mode lets the real one. */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults = new HashMap<>(defaults);
    }

    /**
     * Reads the server's content. With no URL set, or one that can't be read, the task fails as
     * the real fetch does without a connection. The values are seen only after activateFetched().
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // cacheExpirationSeconds is ignored here and every call reads the URL, while Firebase's
        // fetch returns cached values younger than that age.
        try (Reader reader = new InputStreamReader(new URL(System.getProperty("remote_config_url")).openStream(), StandardCharsets.UTF_8)) {
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                // Arrays and objects come back as their JSON text.
                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            fetched = values;
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** The active value, else the default as text, else "". */
    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
