/*
 * Contract for reading and setting a boolean flag, where setFlag returns a boolean result.
 */
package unnamed;

public interface FlagSource {
    boolean isFlagSet();

    boolean setFlag(boolean flag);
}
