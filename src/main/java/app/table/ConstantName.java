/*
 * Holds a fixed string that toString returns unchanged.
 */
package app.table;

final class ConstantName {
    private final String text;

    ConstantName(String name) {
        this.text = name;
    }

    public String toString() {
        return this.text;
    }
}
