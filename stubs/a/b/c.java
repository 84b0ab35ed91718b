/*
 * Stands in for the outside geometry library's rectangle sweep a.b.c: a(boxes, pairs) sorts a list
 * of a.b.I by their left side and reports each two that overlap to pairs.
 */
package a.b;

import a.a.C;
import a.f.P;

import java.util.Comparator;
import java.util.function.BiConsumer;

public final class c {
    private c() {
    }

    public static void a(C boxes, BiConsumer pairs) {
        P.a(boxes, Comparator.comparingDouble(box -> ((I) box).d()));
        Object[] sorted = boxes.toArray();
        for (int n = 0; n < sorted.length; n++) {
            I p = (I) sorted[n];
            for (int m = n + 1; m < sorted.length && ((I) sorted[m]).d() < p.d() + p.b(); m++) {
                I q = (I) sorted[m];
                if (q.c() < p.c() + p.a_4() && p.c() < q.c() + q.a_4()) pairs.accept(p, q);
            }
        }
    }
}
