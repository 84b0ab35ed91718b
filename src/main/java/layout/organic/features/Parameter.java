/*
 * One force of a run with its strength: a force calculator, the type its value must fit, the range
 * of that value, and the scale that turns the value into the weight of the calculator's forces.
 * The scales are NUMERIC and LINEAR (the value itself), LOGARITHMIC (log2(1 + value), for values
 * of at least 0), SQUARE (value squared) and CIRCULAR (the fraction of a turn, value - floor).
 * setValue throws IllegalArgumentException for a value the type rejects or outside the range.
 */
package layout.organic.features;

public class Parameter implements ForceSource {

    public static final NumericParameter NUMERIC = new Scale("numeric");
    public static final NumericParameter LINEAR = new Scale("linear");
    public static final NumericParameter LOGARITHMIC = new Scale("logarithmic");
    public static final NumericParameter CIRCULAR = new Scale("circular");
    public static final NumericParameter SQUARE = new Scale("square");

    private final ForceCalculator calculator;
    private final NumericParameter type;
    private final double min;
    private final double max;
    private NumericParameter scale;
    private double value;

    /** Creates a parameter of full strength: value 1, or the range's end nearest to 1. */
    public Parameter(ForceCalculator calculator, NumericParameter type, double min, double max) {
        this(calculator, type, min, max, Math.max(min, Math.min(max, 1)));
    }

    /** Creates a parameter whose scale is its type until setScale. */
    public Parameter(ForceCalculator calculator, NumericParameter type, double min, double max, double value) {
        this.calculator = calculator;
        this.type = type;
        this.min = min;
        this.max = max;
        this.scale = type;
        setValue(value);
    }

    public ForceCalculator getCalculator() {
        return calculator;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        if (!type.isValid(value) || value < min || value > max) {
            throw new IllegalArgumentException("Value " + value + " is not a " + type.getName()
                    + " value in [" + min + ", " + max + "]");
        }
        this.value = value;
    }

    public NumericParameter getScale() {
        return scale;
    }

    public void setScale(NumericParameter scale) {
        this.scale = scale;
    }

    /** The weight of the calculator's forces: the scale evaluated at the value. */
    public double getWeight() {
        return scale.evaluate(value);
    }

    private static final class Scale implements NumericParameter {
        private final String name;

        Scale(String name) {
            this.name = name;
        }

        public double evaluate(double param) {
            switch (name) {
                case "logarithmic": return Math.log1p(param) / Math.log(2);
                case "square": return param * param;
                case "circular": return param - Math.floor(param);
                default: return param;
            }
        }

        public String getName() {
            return name;
        }

        public boolean isValid(double param) {
            return !Double.isNaN(param) && (param >= 0 || !name.equals("logarithmic"));
        }
    }
}
