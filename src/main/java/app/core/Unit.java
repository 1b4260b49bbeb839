package app.core;

/**
 * A Unit enumeration.
 */
public final class Unit extends Ordinal {
    /**
     * Gets the number of Unit's.
     * 
     * @return The number of Unit's.
     */
    public static int getCount() {
        return count;
    }
    
    private Unit() {
        // Each new instance takes the next ordinal: gram is 0, meter 1, centimeter 2 and inch 3.
        super(count++);
    }
    
    /**
     * This must stay declared before the constants, or its initializer would reset the count to 0
     * after they took 0 to 3.
     */
    private static int count = 0;

    /**
     * The gram Unit.
     */
    public static Unit gram = new Unit();
    
    /**
     * The meter Unit.
     */
    public static Unit meter = new Unit();
    
    /**
     * The centimeter Unit.
     */
    public static Unit centimeter = new Unit();
    
    /**
     * The inch Unit.
     */
    public static Unit inch = new Unit();
}
