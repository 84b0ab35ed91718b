/*
 * What a run's EntryTable holds: a force calculator and the weight its forces get.
 */
package layout.organic.features;

interface ForceSource {

    ForceCalculator getCalculator();

    double getWeight();
}
