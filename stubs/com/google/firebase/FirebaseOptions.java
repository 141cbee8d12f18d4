// Stand-in for Firebase core's options (not served): read from the app's own string resources,
// under the names the Google services build step gives them.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    public String databaseUrl;
    public String projectId;

    public FirebaseOptions(Context context) {
        databaseUrl = read(context, "firebase_database_url");
        projectId = read(context, "project_id");
    }

    static String read(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
