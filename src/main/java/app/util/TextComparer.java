/*
 * Compares texts the way people sort names: by the rules of the default locale's collator.
 */
package app.util;

import java.text.Collator;

public final class TextComparer {
    private TextComparer() {
    }

    public static int compare(String text1, String text2) {
        return Collator.getInstance().compare(text1, text2);
    }
}
