/*
 * Stands in for the outside realizer library's type a.e.dR, the self-loop slot of a realizer
 * configuration. Only its name is used here: GenericRealizerRegistry loads it by name as a slot key.
 */
package a.e;

public interface dR {
}
