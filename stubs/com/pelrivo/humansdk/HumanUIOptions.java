// Stand-in for the 3D-anatomy SDK's HumanUIOptions: the parts of the viewer's own UI that a
// HumanWebController shows or hides.
package com.pelrivo.humansdk;

public enum HumanUIOptions {
    all, info, tools, reset, objects, animation, help, tour, nav, anatomyLabels, draw, quizEnabled, labelList,
    layers, audio, onDemand, quizLock
}
