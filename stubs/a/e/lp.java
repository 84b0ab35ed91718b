/*
 * Stands in for the outside realizer library's type a.e.lp, the label realizer slot of a realizer
 * configuration. Only its name is used here: GenericRealizerRegistry loads it by name as a slot key.
 */
package a.e;

public interface lp {
}
