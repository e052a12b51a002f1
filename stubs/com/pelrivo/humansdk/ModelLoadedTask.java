// Stand-in for the 3D-anatomy SDK's ModelLoadedTask, which ModelLoadListener posts once a downloaded
// model is loaded. Models are not downloaded in this build, so it only reports the event.
package com.pelrivo.humansdk;

final class ModelLoadedTask implements Runnable {
    @Override
    public void run() {
        HKServices.log("model loaded");
    }
}
