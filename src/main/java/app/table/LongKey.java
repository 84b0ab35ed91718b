/*
 * Combines numbers into a long key: combine mixes two numbers, advance adds a step to the result.
 * The third argument of combine is a context that this key does not use.
 */
package app.table;

public final class LongKey {
    private final long value;

    private LongKey(long value) {
        this.value = value;
    }

    public static LongKey combine(long first, long second, Object context) {
        return new LongKey(first ^ second);
    }

    public long advance(long step) {
        return value + step;
    }
}
