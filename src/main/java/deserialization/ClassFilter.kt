/*
 * Decides, one member declaration at a time, whether a deserialized class keeps that member; one
 * object keeps everything, the other drops members flagged by
 * FilterAnnotations.excludedAnnotation().
 */
package deserialization

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2

interface ClassFilter {
    object AcceptAllFilter : ClassFilter {
        /**
         * Ignores both arguments.
         */
        override fun shouldInclude(classDescriptor: DeserializedClassDescriptor, memberDeclaration: i_2): Boolean {
            return true
        }
    }

    object ExcludeAnnotatedFilter : ClassFilter {
        override fun shouldInclude(classDescriptor: DeserializedClassDescriptor, memberDeclaration: i_2): Boolean {
            // A member is kept only when L0 on its annotations returns false for the excluded
            // annotation; classDescriptor is not consulted.
            return !memberDeclaration.annotations.L0(FilterAnnotations.excludedAnnotation())
        }
    }

    fun shouldInclude(classDescriptor: DeserializedClassDescriptor, memberDeclaration: i_2): Boolean
}
