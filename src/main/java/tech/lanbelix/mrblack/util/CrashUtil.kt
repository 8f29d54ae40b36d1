/*
 * Adds a message to the Firebase Crashlytics log, which is sent along with later crash reports.
 */
package tech.lanbelix.mrblack.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Breadcrumbs for crash reports.
 */
object CrashUtil {

    @JvmStatic
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
