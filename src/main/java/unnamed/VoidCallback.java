/*
 * Callback that takes no arguments and returns nothing; usable as a lambda target.
 */
package unnamed;

public interface VoidCallback {
    void call();
}
