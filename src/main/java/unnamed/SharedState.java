/*
 * Holds one public static string that any code can read or overwrite.
 */
package unnamed;

public class SharedState {
    public static String sharedText;
}
