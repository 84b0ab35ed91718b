/*
 * The argument that lets package code reach GenericRealizerRegistry's private constructor.
 */
package app.table;

final class RegistryMarker {
}
