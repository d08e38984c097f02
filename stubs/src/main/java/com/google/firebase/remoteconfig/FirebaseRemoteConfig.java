// Stand-in for Firebase Remote Config: fetch reads the console's config from firebase/remote_config.json (stubs/; a run may name another resource in the system property firebase.standin.remote_config), activate makes it the active values, in-app defaults back the getters.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    /** The resource that stands for the template published in the Firebase console. */
    static final String CONSOLE_CONFIG = "firebase/remote_config.json";
    /** System property naming another class-path resource to serve as the console's template for a run. */
    public static final String CONFIG_PROPERTY = "firebase.standin.remote_config";
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected FirebaseRemoteConfig() {
    }

    /**
     * Unlike the SDK, no initialized default FirebaseApp is needed here; the real getInstance
     * throws IllegalStateException without one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The app is ignored, so every app shares one instance, unlike the SDK's per-app instances.
     */
    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return getInstance();
    }

    /** Reads the console's config; listeners for real-time updates hear of the keys changed since the last read. */
    public Task<Void> fetch() {
        // Every call reads the resource anew, unlike the SDK, which serves cached values until its
        // minimum fetch interval, twelve hours by default, has passed.
        Map<String, String> template;
        try {
            template = readTemplate();
        } catch (Exception e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + consoleConfig(), e));
        }
        final Set<String> changed;
        synchronized (this) {
            changed = changedKeys(fetched != null ? fetched : active, template);
            fetched = template;
        }
        if (!changed.isEmpty()) {
            for (final ConfigUpdateListener listener : updateListeners) {
                mainHandler.post(() -> listener.onUpdate(ConfigUpdate.create(changed)));
            }
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values active; true when they differ from the active ones. */
    public Task<Boolean> activate() {
        boolean activated;
        synchronized (this) {
            activated = fetched != null && !fetched.equals(active);
            if (activated) {
                active = fetched;
            }
        }
        return Tasks.forResult(activated);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(unused -> activate());
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                // Each value is stored by toString, so a byte[] default becomes the array's
                // identity text, where the SDK decodes its bytes as a string.
                defaults.put(entry.getKey(), valueString(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        updateListeners.add(listener);
        fetch();
        return () -> updateListeners.remove(listener);
    }

    public String getString(String key) {
        String value = lookup(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        Boolean value = asBoolean(activeValue(key));
        if (value == null) {
            value = asBoolean(defaultValue(key));
        }
        return value != null ? value : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        Long value = asLong(activeValue(key));
        if (value == null) {
            value = asLong(defaultValue(key));
        }
        return value != null ? value : DEFAULT_VALUE_FOR_LONG;
    }

    public double getDouble(String key) {
        Double value = asDouble(activeValue(key));
        if (value == null) {
            value = asDouble(defaultValue(key));
        }
        return value != null ? value : DEFAULT_VALUE_FOR_DOUBLE;
    }

    private synchronized String activeValue(String key) {
        return active.get(key);
    }

    private synchronized String defaultValue(String key) {
        return defaults.get(key);
    }

    private String lookup(String key) {
        String value = activeValue(key);
        return value != null ? value : defaultValue(key);
    }

    private static Boolean asBoolean(String value) {
        if (value == null) {
            return null;
        }
        if (TRUE_REGEX.matcher(value).matches()) {
            return true;
        }
        return FALSE_REGEX.matcher(value).matches() ? Boolean.FALSE : null;
    }

    private static Long asLong(String value) {
        try {
            return value == null ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double asDouble(String value) {
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Set<String> changedKeys(Map<String, String> before, Map<String, String> after) {
        Set<String> keys = new HashSet<>(before.keySet());
        keys.addAll(after.keySet());
        Set<String> changed = new HashSet<>();
        for (String key : keys) {
            String old = before.get(key);
            if (old == null ? after.get(key) != null : !old.equals(after.get(key))) {
                changed.add(key);
            }
        }
        return changed;
    }

    /** A parameter's value as the console serves it: text, with JSON values in their JSON form. */
    private static String valueString(Object value) {
        return value == null ? "" : value.toString();
    }

    private static String consoleConfig() {
        return System.getProperty(CONFIG_PROPERTY, CONSOLE_CONFIG);
    }

    private static Map<String, String> readTemplate() throws Exception {
        try (InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(consoleConfig())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject parameters = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8))
                    .getJSONObject("parameters");
            Map<String, String> template = new HashMap<>();
            for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                String key = keys.next();
                template.put(key, valueString(parameters.get(key)));
            }
            return template;
        }
    }
}
