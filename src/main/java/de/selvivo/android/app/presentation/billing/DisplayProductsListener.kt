/*
 * Rebuilds the plan list whenever the product map changes. The map's values are copied into a
 * fresh fragment.products list, ordered from highest to lowest price, and bound to a new
 * SubscriptionAdapter whose clicks go to PlanSelectionListener. A null map leaves the previous
 * list and adapter untouched.
 */
package de.selvivo.android.app.presentation.billing

import androidx.recyclerview.widget.LinearLayoutManager
import y8.SkuDetails
import java.util.Collections

internal class DisplayProductsListener(
    private val fragment: SubscriptionFragment
) : (Map<String, SkuDetails>?) -> Unit {

    override fun invoke(products: Map<String, SkuDetails>?) {
        if (products != null) {

            fragment.products = ArrayList()
            fragment.products.addAll(products.values)

            if (fragment.products.size > 1) {
                fragment.products.sortWith(PlanPriceComparator())
            }

            // Sorting ascending and then reversing gives descending order; for example, prices 3,
            // 10 and 5 become 10, 5 and 3.
            Collections.reverse(fragment.products)

            fragment.binding?.let { binding ->
                val recyclerView = binding.recyclerView
                recyclerView?.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = SubscriptionAdapter(context, fragment.products, PlanSelectionListener(fragment))
                }
            }
        }
    }
}
