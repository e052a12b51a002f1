/*
 * Realm change listener that, on each change to the observed results, passes the new results and
 * the bound holder to HomeDashboardAdapter.updateDownloadsCount.
 */
package app.home;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

public final class SectionCollectionListener implements
        OrderedRealmCollectionChangeListener
{
    public final HomeDashboardAdapter section;
    public final CategoryViewHolder holder;

    public SectionCollectionListener(HomeDashboardAdapter section, CategoryViewHolder holder) {
        super();
        this.section = section;
        this.holder = holder;
    }

    @Override
    public final void onChange(Object results, OrderedCollectionChangeSet changeSet) {
        // The raw results are cast to RealmResults, and the change set is not used.
        HomeDashboardAdapter.updateDownloadsCount(this.section, this.holder, (RealmResults)results);
    }
}
