/*
 * Carries the generic type List<Phase> so Gson can deserialize phase arrays.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.model.Phase;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class PhaseListTypeToken extends TypeToken<List<Phase>> {

}
