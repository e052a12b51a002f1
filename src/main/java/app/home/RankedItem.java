package app.home;

/**
 * Comparable holder of a rank; items sort by ascending rank.
 */
public final class RankedItem implements Comparable
{
	// lower rank items go up in the ranking
	public int rank;

	public RankedItem(int rank) {
		this.rank = rank;
	}

	/**
	 * @param another the other ranked item
	 */
	@Override
	public final int compareTo(Object another) {
		// Lower rank sorts first, so rank 3 against 5 gives -1. A non-RankedItem compares as equal
		// instead of throwing.
		try {
			RankedItem rankedAnother = (RankedItem) another;

			if (rankedAnother.rank > this.rank) {
				return -1;
			} else if (rankedAnother.rank == this.rank) {
				return 0;
			} else {
				return 1;
			}
		} catch (ClassCastException ex) {
			return 0;
		}
	}
}
