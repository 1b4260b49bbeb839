package app.core;

/**
 * Base class for ordinal enumerations.
 */
public class Ordinal {
    /**
     * Sets the ordinal value.
     * 
     * @param value The ordinal value.
     */
    protected Ordinal(int value) {
        // The value field is package-private, so only app.core code can read it.
        this.value = value;
    }

    /**
     * The ordinal value.
     */
    int value;
}
