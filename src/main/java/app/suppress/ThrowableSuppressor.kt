/*
 * Overrides Kotlin's internal hook for attaching suppressed exceptions. It calls
 * Throwable.addSuppressed directly when the Android API level is 19 or above or cannot be read,
 * and the inherited implementation otherwise. The file-level suppressions are what allow
 * subclassing that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.suppress

import kotlin.internal.PlatformImplementations as PlatformSupport

open class ThrowableSuppressor : PlatformSupport() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // Android API level read via reflection; null when it is unavailable or not positive.
    object SdkVersion {

        val sdkInt: Int? = try {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int).takeIf { (it ?: -1) > 0 }
        } catch (ignored: Throwable) {
            null
        }
    }
}
