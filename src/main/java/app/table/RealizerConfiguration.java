/*
 * A named realizer configuration: one realizer per slot, filled by GenericRealizerRegistry from an
 * options map keyed by slot class. A PathPointCollector node holds one configuration.
 */
package app.table;

import a.e.S;
import a.e.T;
import a.e.aR;
import a.e.bG;
import a.e.bS;
import a.e.ch;
import a.e.dR;
import a.e.dd;
import a.e.dk;
import a.e.dr;
import a.e.gJ;
import a.e.gW;
import a.e.hX;
import a.e.jD;
import a.e.jL;
import a.e.lp;

public final class RealizerConfiguration {
    final String name;
    gJ nodeRealizer;
    lp labelRealizer;
    hX edgeRealizer;
    ch portRealizer;
    bS bendRealizer;
    dr arrowRealizer;
    aR textRealizer;
    dd decorator;
    gW groupRealizer;
    dR selfLoop;
    S sizeRealizer;
    a.e.b.k bulkRealizer;
    T tagRealizer;
    jL lockRealizer;
    dk routeRealizer;
    bG pinRealizer;
    jD baseRealizer;

    RealizerConfiguration(String name) {
        this.name = name;
    }
}
