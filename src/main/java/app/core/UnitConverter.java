package app.core;

/**
 * Provides conversion factors between two Units.
 */
public final class UnitConverter {
    /**
     * Gets the factor that converts a value from one Unit to another Unit.
     * 
     * @param from The Unit to convert from.
     * @param to The Unit to convert to.
     * @return The conversion factor.
     */
    public static double convert(Unit from, Unit to) {
        // Uses each Unit's ordinal value as an index: from selects the row and to selects the
        // column. For example, convert(meter, centimeter) gives 100, so 3 meters times that factor
        // is 300 centimeters.
        return table[from.value][to.value];
    }
    
    private static double[][] table;

    static {
        // Calling Unit.getCount() loads Unit first, so all four constants exist here and the table
        // is 4 by 4.
        table = new double[Unit.getCount()][Unit.getCount()];
        table[Unit.gram.value][Unit.gram.value] = 1;
        table[Unit.meter.value][Unit.meter.value] = 1;
        table[Unit.centimeter.value][Unit.centimeter.value] = 1;
        table[Unit.inch.value][Unit.inch.value] = 1;
        table[Unit.gram.value][Unit.meter.value] = 0.00035277777778;
        table[Unit.gram.value][Unit.centimeter.value] = 0.035277777778;
        table[Unit.gram.value][Unit.inch.value] = 0.013888888889;
        table[Unit.meter.value][Unit.gram.value] = 2834.64;
        table[Unit.meter.value][Unit.centimeter.value] = 100;
        table[Unit.meter.value][Unit.inch.value] = 39.37;
        table[Unit.centimeter.value][Unit.gram.value] = 28.34643;
        table[Unit.centimeter.value][Unit.meter.value] = 0.01;
        table[Unit.centimeter.value][Unit.inch.value] = 0.3937;
        table[Unit.inch.value][Unit.gram.value] = 72;
        table[Unit.inch.value][Unit.meter.value] = 0.0254;
        table[Unit.inch.value][Unit.centimeter.value] = 2.54;
    }
}
