// Stand-in for Firebase core (not served): registers the common library versions.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /**
     * Makes a value safe for the user-agent string, whose entries are "name/version" separated by
     * spaces: slashes and spaces in the value become underscores.
     */
    public static String safeValue(String value) {
        return value.replace('/', '_').replace(' ', '_');
    }
}
