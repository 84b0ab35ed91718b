/*
 * Stand-in for the host's licence holder: this stand-in never holds a licence.
 */
package com.intellij.ide.a;

public final class v {
    private v() {
    }

    /** The licence held, or null: always null here. */
    public static Object x() {
        return null;
    }
}
