/*
 * Mutable static dialog position and height, shared by any code that reads them.
 */
package dormerix.system;

public final class DialogMetrics {
    public static int dialogX = 20;
    public static int dialogY = 250;
    public static int dialogHeight = 300;
}
