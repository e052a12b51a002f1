/*
 * Declares a hook for supplying extra constructors, functions, nested classes and synthetic
 * functions to a deserialized class, with a built-in object that supplies none.
 */
package deserialization

import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import names.MemberName

interface ClassContributors {
    /**
     * Default implementation in which every lookup returns an empty list, so a caller using it
     * adds nothing to the class.
     */
    object EmptyClassContributors : ClassContributors {
        override fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<c_2> {
            return emptyList()
        }

        override fun getFunctions(name: MemberName, classDescriptor: DeserializedClassDescriptor): Collection<c_2> {
            return emptyList()
        }

        override fun getNestedClasses(classDescriptor: d_2): Collection<c_2> {
            return emptyList()
        }

        override fun getSyntheticFunctions(classDescriptor: DeserializedClassDescriptor): Collection<c_2> {
            return emptyList()
        }
    }

    fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<c_2>

    /**
     * Unlike the other lookups, this one is keyed by member name as well as by class.
     */
    fun getFunctions(name: MemberName, classDescriptor: DeserializedClassDescriptor): Collection<c_2>

    /**
     * Takes a d_2 rather than a DeserializedClassDescriptor.
     */
    fun getNestedClasses(classDescriptor: d_2): Collection<c_2>

    fun getSyntheticFunctions(classDescriptor: DeserializedClassDescriptor): Collection<c_2>
}
