/*
 * Gives lists a subList that returns an ImmutableList2 view instead of a plain List. A view keeps
 * the backing list, an offset and a size. It maps each index by adding the offset. Nested views
 * point at the original source, so lookups never chain through several views.
 */
package app.util.collections

import androidx.compose.animation.core.ListIndexChecks

/**
 * List whose [subList] returns a view of the same type.
 */
public interface ImmutableList2<out E> : List<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList2<E> {
        return SubListView(this, fromIndex, toIndex)
    }

    /**
     * View of [source] from [fromIndex] until [toIndex].
     */
    private class SubListView<out E>(
        source: ImmutableList2<E>,
        fromIndex: Int,
        toIndex: Int,
    ) : AbstractList<E>(), ImmutableList2<E> {
        private val source: ImmutableList2<E>
        private val offset: Int
        override val size: Int

        init {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
            this.source = source
            offset = fromIndex
            size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            ListIndexChecks.checkElementIndex(index, size)
            // With offset 3, index 2 reads source[5].
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList2<E> {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Offsets compose, so a view at offset 3 asked for subList(1, 4) becomes a view of
            // source from 4 to 7.
            return SubListView(source, fromIndex + offset, toIndex + offset)
        }
    }
}
