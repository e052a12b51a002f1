package app.compare

/**
 * Comparator that compares by each selector in turn until one gives a difference.
 */
public class SelectorComparator<T>(private vararg val selectors: (T) -> Comparable<*>?) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        for (selector in selectors) {
            val v1 = selector(a)
            val v2 = selector(b)
            val diff: Int = compareValues(v1, v2)
            if (diff != 0) return diff
        }
        return 0
    }
}
