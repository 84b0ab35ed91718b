/*
 * Immutable pairing of a ForceSource with an enabled-state byte and an owning EntryTable.
 */
package layout.organic.features;

class NodeEntry {

    public static final byte ENABLED = 0;
    public static final byte DISABLED = 1;

    private final ForceSource calculator;
    private final byte state;
    private final EntryTable owner;
    
    NodeEntry(EntryTable owner, ForceSource calculator, byte state) {
        this.owner = owner;
        this.calculator = calculator;
        this.state = state;
    }
    
    public ForceSource getCalculator() {
        return this.calculator;
    }

    public boolean isEnabled() {
        // Only ENABLED counts; DISABLED or any other byte value reads as disabled.
        return this.state == ENABLED;
    }

}
