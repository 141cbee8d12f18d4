// Stand-in for the Realtime Database SDK's Repo (not served). The tree is a local JSON file named by
// the system property "colorfill.database.file" (read at each listen, so tests choose the data);
// without it the database is empty. Work and events run on the main thread, as Firebase delivers them.
package realtime;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class Repo {
    public static final String FILE_PROPERTY = "colorfill.database.file";
    public final String url;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Repo(String url) {
        this.url = url;
    }

    /** Runs the operation on the repo's (main) thread. */
    public void scheduleNow(Runnable runnable) {
        handler.post(runnable);
    }

    /** Calls the registration's value listener with the snapshot at its path. */
    public void addEventCallback(ValueEventRegistration registration) {
        // Calls the listener once with the file's current data, while the SDK calls it again on
        // every later change.
        Object node = readTree();
        String key = null;
        for (String segment : registration.spec.path.segments()) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
            key = segment;
        }
        if (!registration.zombied.get()) {
            registration.listener.onDataChange(new DataSnapshot(key, node));
        }
    }

    public static Object readTree() {
        String name = System.getProperty(FILE_PROPERTY);
        if (name == null) {
            return null;
        }
        File file = new File(name);
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not read the database file " + name, e);
        }
    }
}
