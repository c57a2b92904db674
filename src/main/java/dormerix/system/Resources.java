/*
 * Opens classpath resources as streams and uses a fixed gameplay background image as the default.
 */
package dormerix.system;

import java.io.InputStream;

public final class Resources {
    public static InputStream open(String name) {
        return Resources.class.getResourceAsStream(name);
    }

    public static InputStream openDefault() {
        return open("/gameplay/bg1.png");
    }
}
