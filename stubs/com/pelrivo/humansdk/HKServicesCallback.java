// Stand-in for the 3D-anatomy SDK's setup callback: the listener handed to HKServices.setup. The
// app's listener implements no method of it.
package com.pelrivo.humansdk;

public interface HKServicesCallback {
}
