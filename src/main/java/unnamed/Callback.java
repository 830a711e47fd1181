/*
 * Receives a single int value through accept.
 */
package unnamed;

public interface Callback {
    void accept(int value);
}
