/*
 * Records crashed objects and, when enabled and the Facebook SDK allows automatic event logging,
 * reports the throwable through its instrumentation. Callers can later ask whether an object is
 * shielded.
 */
package fensatix

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

// Remembers, by weak reference, the objects whose code has crashed.
internal object FensaTix {

    private var enabled = false
    private val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun recordCrash(o: Any, t: Throwable?) {
        // Before enable runs, crashes are dropped and isShielded returns false for every object.
        if (!enabled) return
        shieldedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t)
            InstrumentData(t, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
