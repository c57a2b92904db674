/*
 * Loads classpath images as Sprites and caches them by path, so repeated loads share one Sprite.
 * Failures return null and are not cached, so a later call tries again.
 */
package dormerix.graphics;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import javax.imageio.ImageIO;

public final class ImageLoader {
    private static final HashMap<String, Sprite> cache = new HashMap<>();

    public static Sprite load(String path) {
        Sprite s = cache.get(path);
        if (s != null) {
            return s;
        }
        try (InputStream in = ImageLoader.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            BufferedImage img = ImageIO.read(in);
            if (img == null) {
                return null;
            }
            s = new Sprite(img);
            cache.put(path, s);
            return s;
        } catch (Exception e) {
            return null;
        }
    }

    public static void release(Sprite s) {
        if (s != null) {
            // Removes every cache entry holding this exact Sprite (compared by identity), so the
            // next load of that path reads the file again.
            cache.values().removeIf(v -> v == s);
        }
    }
}
