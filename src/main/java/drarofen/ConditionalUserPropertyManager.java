/*
 * Keeps the analytics conditional user properties of one origin in step with a set of experiments,
 * matching property names against experiment ids. replaceConditionalProperties clears properties
 * no longer wanted and adds only new ones, and addConditionalProperty adds one. Both pass their
 * additions through insertWithLimit, which caps active properties at the origin's analytics limit.
 * Every public call first checks that the analytics provider yields an instance.
 */
package drarofen;

import analytics.AnalyticsAccess;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ConditionalUserPropertyManager {
    private final Provider<AnalyticsAccess> analytics;
    private final String originName;
    /**
     * Property limit for the origin, null until the first insertion asks analytics for it, then
     * reused for the life of this object.
     */
    private Integer cachedLimit;

    public ConditionalUserPropertyManager(Provider analyticsProvider, String originName) {
        this.analytics = analyticsProvider;
        this.originName = originName;
        this.cachedLimit = null;
    }

    private void insertWithLimit(ArrayList<CourseShowAllClickListener> experiments) {
        // Seeded with the properties active now, so slots freed by clearing stale properties
        // beforehand are counted.
        ArrayDeque activeProperties = new ArrayDeque(fetchActive());
        Integer limit = this.cachedLimit;
        String origin = this.originName;
        Provider<AnalyticsAccess> analyticsProvider = this.analytics;
        if (limit == null) {
            this.cachedLimit = analyticsProvider.get().getMaxUserProperties(origin);
        }
        int maxProperties = this.cachedLimit.intValue();
        Iterator<CourseShowAllClickListener> iterator = experiments.iterator();
        while (iterator.hasNext()) {
            CourseShowAllClickListener next = iterator.next();
            // Drops the oldest properties until there is room for one more
            while (activeProperties.size() >= maxProperties) {
                // Example: limit 3, active a, b, c and one new experiment d: a is polled and
                // cleared, d is set, and the deque holds b, c, d.
                analyticsProvider.get().clearConditionalUserProperty(((AnalyticsAccess.ConditionalProperty) activeProperties.pollFirst()).name);
            }
            AnalyticsAccess.ConditionalProperty property = next.toConditionalProperty(origin);
            analyticsProvider.get().setConditionalUserProperty(property);
            // The added property joins the back of the deque, so it is evicted last when later
            // additions in the same call need room.
            activeProperties.offer(property);
        }
    }

    private List<AnalyticsAccess.ConditionalProperty> fetchActive() {
        return this.analytics.get().getConditionalUserProperties(this.originName);
    }

    private void ensureAnalytics() throws AbtException {
        // A provider that yields null stops every public method here with AbtException, before any
        // property is read or changed.
        if (this.analytics.get() == null) {
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    public final void replaceConditionalProperties(ArrayList<Map<String, String>> experimentMaps) throws AbtException {
        ensureAnalytics();
        ArrayList experiments = new ArrayList();
        Iterator<Map<String, String>> mapIterator = experimentMaps.iterator();
        while (mapIterator.hasNext()) {
            experiments.add(CourseShowAllClickListener.fromMap(mapIterator.next()));
        }
        // An empty input list clears every active property of the origin and adds nothing.
        if (experiments.isEmpty()) {
            ensureAnalytics();
            Iterator<AnalyticsAccess.ConditionalProperty> activeIterator = fetchActive().iterator();
            while (activeIterator.hasNext()) {
                this.analytics.get().clearConditionalUserProperty(activeIterator.next().name);
            }
            return;
        }
        HashSet newIds = new HashSet();
        Iterator experimentIterator = experiments.iterator();
        while (experimentIterator.hasNext()) {
            newIds.add(((CourseShowAllClickListener) experimentIterator.next()).getExperimentId());
        }
        // Active properties are fetched once here; both the stale check and the already-active
        // check use this snapshot.
        List<AnalyticsAccess.ConditionalProperty> fetchActive = fetchActive();
        HashSet activeIds = new HashSet();
        for (AnalyticsAccess.ConditionalProperty activeProperty : fetchActive) {
            activeIds.add(activeProperty.name);
        }
        ArrayList staleProperties = new ArrayList();
        Iterator<AnalyticsAccess.ConditionalProperty> activeIterator = fetchActive.iterator();
        while (activeIterator.hasNext()) {
            AnalyticsAccess.ConditionalProperty next = activeIterator.next();
            if (!newIds.contains(next.name)) {
                staleProperties.add(next);
            }
        }
        Iterator staleIterator = staleProperties.iterator();
        while (staleIterator.hasNext()) {
            this.analytics.get().clearConditionalUserProperty(((AnalyticsAccess.ConditionalProperty) staleIterator.next()).name);
        }
        ArrayList addedExperiments = new ArrayList();
        Iterator newIterator = experiments.iterator();
        while (newIterator.hasNext()) {
            CourseShowAllClickListener conditionalUserProperty = (CourseShowAllClickListener) newIterator.next();
            // An experiment whose id is already active is left as is, so changed values for that
            // id are not written.
            if (!activeIds.contains(conditionalUserProperty.getExperimentId())) {
                addedExperiments.add(conditionalUserProperty);
            }
        }
        insertWithLimit(addedExperiments);
    }

    public final void addConditionalProperty(CourseShowAllClickListener conditionalUserProperty) throws AbtException {
        ensureAnalytics();
        CourseShowAllClickListener.validate(conditionalUserProperty);
        ArrayList experiments = new ArrayList();
        HashMap<String, String> values = conditionalUserProperty.toStringMap();
        // The copy that is inserted is rebuilt from the map without its triggerEvent entry.
        values.remove("triggerEvent");
        experiments.add(CourseShowAllClickListener.fromMap(values));
        // Unlike replaceConditionalProperties, no check against active ids is made, so
        // insertWithLimit sets the property even if its id is already active.
        insertWithLimit(experiments);
    }
}
