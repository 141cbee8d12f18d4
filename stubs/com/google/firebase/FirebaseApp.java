// Stand-in for Firebase core's FirebaseApp (not served): one default app per process, its options
// from the app's string resources, and the components the app asks it for.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;

import realtime.DatabaseComponent;
import remote.RemoteSettingsComponent;

public final class FirebaseApp {
    public static FirebaseApp instance;
    public final Context context;
    public final FirebaseOptions options;
    public final HashMap<Class<?>, Object> components = new HashMap<>();

    FirebaseApp(Context context) {
        this.context = context;
        this.options = new FirebaseOptions(context);
    }

    /** Keeps the app of this process; a new Application object (a new process) gets a new one. */
    public static FirebaseApp initialize(Context context) {
        Context app = context.getApplicationContext();
        // Firebase returns null when no options resource exists; this stub always builds an app.
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** The stand-in app is never deleted, so it is always active. */
    public void ensureActive() {
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == DatabaseComponent.class) {
                component = new DatabaseComponent(this);
            } else if (type == RemoteSettingsComponent.class) {
                component = new RemoteSettingsComponent(context);
            } else {
                return null;
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
