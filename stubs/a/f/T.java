/*
 * Stands in for the outside utility library's random source a.f.T: a java.util.Random with a seed.
 */
package a.f;

import java.util.Random;

public class T extends Random {
    public T(long seed) {
        super(seed);
    }
}
