// Stand-in for the 3D-anatomy SDK's UiOptions: the HumanUIOptions a HumanWebController was given.
package com.pelrivo.humansdk;

import java.util.HashMap;

final class UiOptions {
    HashMap<HumanUIOptions, Boolean> options = new HashMap<>();
}
