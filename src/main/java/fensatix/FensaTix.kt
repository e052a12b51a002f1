package fensatix

import com.facebook.L_2
import com.facebook.internal.instrument.InstrumentData
import instrument.InstrumentUtility
import java.util.Collections
import java.util.WeakHashMap

// Remembers, by weak reference, the objects whose code has crashed.
internal object FensaTix {

    /**
     * Until enable is called, recordCrash does nothing and isShielded stays false.
     */
    private var enabled = false
    /**
     * Weak keys let a recorded object still be garbage collected.
     */
    private val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun recordCrash(o: Any, t: Throwable?) {
        if (!enabled) return
        shieldedObjects.add(o)
        // The object is recorded before this check, whatever the check gives.
        if (L_2.g()) {
            InstrumentUtility.analyze(t)
            InstrumentData(t, InstrumentData.Type.FensaTix).d()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
