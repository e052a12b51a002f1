/*
 * Binder interface keyed by a fixed descriptor string. asInterface returns the same-process
 * implementation when the binder has one, and otherwise wraps the binder in a
 * ConceptPageListAdapter.
 */
package wrapper.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BinderStub;

public interface ObjectWrapper extends IInterface {

    public static abstract class ObjectWrapperStub extends BinderStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder yields null, not a wrapper.
                return null;
            }
            // Only a binder registered locally under the same descriptor answers here.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            }
            return new ConceptPageListAdapter(binder);
        }
    }
}
