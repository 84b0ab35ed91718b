/*
 * Stand-in for the licence server's signature check: it always refuses.
 */
package com.jetbrains.licensing.core.impl.security.util;

public final class Verifier {
    private Verifier() {
    }

    public static boolean verify(short id, String data, long key) {
        return false;
    }
}
