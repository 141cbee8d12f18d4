/*
 * Implements several logging, clock, predicate, resolver and flag interfaces in one class, with
 * the integer kind choosing what test, matches and zza do. The log and resolver methods do nothing
 * or return null, and the clock reads the system time. The secondary constructors fix the kind: 4
 * with no arguments, 7 from any single argument, and a clamp to 26..29 for the two-argument form.
 * getInstallationId awaits the token and then the id from the installations service. The companion
 * builds default settings from a provider's clock and looks up the session generator.
 */
package app.measurement

import analytics.EventLogger
import android.os.Bundle
import android.util.Log
import clock.Clock
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.measurement.z4_2
import com.google.firebase.FirebaseApp
import entries.Entry
import features.FeatureFlags
import filters.Predicate
import filters.Resolver
import flags.FlagSupplier
import installations.Installations
import installations.InstallationsApi
import keys.Keys
import kotlinx.coroutines.tasks.await
import limits.Limits
import resolver.Request
import resolver.Response
import sessions.InstallationId
import sessions.SessionGenerator
import settings.Settings
import state.Predicates
import state.Status

/**
 * Multi-purpose provider whose behaviour is selected by [kind].
 */
class InstallationIdProvider(@JvmField var kind: Int) :
    LogStore, Clock, EventLogger, Predicate, Resolver, FlagSupplier {

    constructor() : this(4)

    /**
     * A kind outside 26..29 becomes 25, so (30, x) gives 25 and (27, x) keeps 27.
     */
    constructor(kind: Int, ignored: Int) : this(if (kind in 26..29) kind else 25)

    constructor(ignored: Any?) : this(7)

    override fun closeLog() {}

    override fun getLogAsString(): String? = null

    override fun resolve(request: Request?, previous: Response?, force: Boolean): Response? = null

    override fun writeToLog(message: String?, timestamp: Long) {}

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * The bundle is never read; a debug line is written only when the tag is loggable at DEBUG.
     */
    override fun logEvent(params: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Kinds 12 to 18 choose a check and any other kind accepts every value; a value of the wrong
     * type for the kind throws ClassCastException.
     */
    override fun test(value: Any?): Boolean {
        val fallback = Predicates.DEFAULT
        return when (kind) {
            12 -> (value as Entry).isActive
            13, 14 -> {
                val flag = value as Boolean
                // Kind 13 negates the flag and kind 14 returns it unchanged.
                if (kind == 13) !flag else flag
            }
            15, 16 -> matches(value as Map<*, *>)
            17, 18 -> {
                val status = value as Status
                // Kind 17 negates status.isActive, and kind 18 negates the default predicate's
                // verdict.
                val active = if (kind == 17) status.isActive else fallback.test(status)
                !active
            }
            else -> true
        }
    }

    /**
     * Fetches the auth token and the installation id, using empty strings for whichever fails.
     */
    suspend fun getInstallationId(firebaseInstallations: InstallationsApi?): InstallationId {
        // A null or non-Installations argument fails the cast inside the try, so it is logged and
        // handled like any other failure, and the id fetch still runs.
        val authToken = try {
            (firebaseInstallations as Installations).getToken().await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        val installationId = try {
            (firebaseInstallations as Installations).getId().await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        // The id is the first argument and the token the second, the reverse of the order they are
        // fetched in.
        return InstallationId(installationId, authToken)
    }

    /**
     * Kind 15 checks isAvailable and every other kind, including 16, checks isActive; a missing
     * MAIN entry gives false.
     */
    fun matches(map: Map<*, *>): Boolean {
        val status = map[Keys.MAIN] as Status?
        return when (kind) {
            15 -> status != null && status.isAvailable
            else -> status != null && status.isActive
        }
    }

    // Reads the boolean flag chosen by kind.
    override fun zza(): Any = when (kind) {
        // Kinds 0 and 1 have their own branches, and every other kind falls to the last one.
        0 -> {
            x4_2.c.get() as z4_2
            z4_2.a.a() as Boolean
        }
        1 -> {
            s4_2.c.get() as u4_2
            u4_2.b.a() as Boolean
        }
        else -> {
            g4_2.c.get() as i4_2
            i4_2.a.a() as Boolean
        }
    }

    companion object {
        @JvmField
        var instance: InstallationIdProvider? = null

        @JvmStatic
        fun defaultSettings(currentTimeProvider: InstallationIdProvider): Settings {
            val limits = Limits(8, 4)
            val featureFlags = FeatureFlags(true, false, false)
            // Expires one hour from now.
            val expiresAtMillis = currentTimeProvider.currentTimeMillis() + 3600000
            return Settings(expiresAtMillis, limits, featureFlags, 10.0, 1.2, 60)
        }

        /**
         * FirebaseApp.getInstance needs the default app to be initialized first.
         */
        @JvmStatic
        fun getSessionGenerator(): SessionGenerator =
            FirebaseApp.getInstance().get(SessionGenerator::class.java)
    }
}
