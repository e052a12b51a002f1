/*
 * Hook for adjusting a type computed for a class; the identity object returns the given type
 * unchanged.
 */
package deserialization

import kotlin.reflect.jvm.internal.impl.types.C_2
import names.ClassName

interface TypeRefiner {
    fun refineType(deserializedClassDescriptor: ClassName, computedType: C_2): C_2

    object IdentityTypeRefiner : TypeRefiner {
        override fun refineType(deserializedClassDescriptor: ClassName, computedType: C_2): C_2 {
            return computedType
        }
    }
}
