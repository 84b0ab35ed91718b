/*
 * Declares iterators over the paths leading from or to a RoutePath, filtered by a mask of
 * single-bit FLAG_* values; ALL_FLAGS, which is -1, sets every bit.
 */
package app.table;

import java.util.Iterator;

public interface PathSegmentIterators {
	/**
	 * Use all flags in FLAG_* set.
	 */
	public final int ALL_FLAGS = 0xFFFFFFFF;
	public final int FLAG_ONE = (1 << 0);
	public final int FLAG_TWO = (1 << 1);
	public final int FLAG_FOUR = (1 << 2);
	public final int FLAG_EIGHT = (1 << 3);
	public final int FLAG_SIXTEEN = (1 << 4);
	public final int FLAG_THIRTYTWO = (1 << 5);
	public final int FLAG_SIXTYFOUR = (1 << 6);
	
	public Iterator iteratePathsFrom(RoutePath path, int flagMask);
	
	public Iterator iteratePathsTo(RoutePath path, int flagMask);
}
