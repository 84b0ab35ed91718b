/*
 * Stand-in for the outside registry that resolves hidden methods by key. It builds argument arrays,
 * and refuses to resolve any method.
 */
package app.reflect;

import java.lang.reflect.Method;

public final class MethodRegistry {
    private MethodRegistry() {
    }

    public static Object[] noArgs() {
        return new Object[0];
    }

    public static Object[] args(Object argument) {
        return new Object[] {argument};
    }

    public static Object[] wrap(long argument) {
        return new Object[] {Long.valueOf(argument)};
    }

    public static Method method(long id, long key) {
        throw new UnsupportedOperationException("no hidden method is resolved here");
    }
}
