/*
 * Numeric scale contract: evaluate turns a double into a double, isValid checks one, and getName
 * labels the scale.
 */
package layout.organic.features;

public interface NumericParameter {

	double evaluate(double param);

	String getName();

	boolean isValid(double param);

}
