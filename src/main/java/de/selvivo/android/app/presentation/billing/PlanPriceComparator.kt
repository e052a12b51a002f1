/*
 * Orders SkuDetails by price, ascending, through compareValues. DisplayProductsListener sorts with
 * it and then reverses the result.
 */
package de.selvivo.android.app.presentation.billing

import y8.SkuDetails

    class PlanPriceComparator : Comparator<SkuDetails> {
        override fun compare(o1: SkuDetails, o2: SkuDetails): Int {
            return compareValues(o1.price, o2.price)
        }
    }
