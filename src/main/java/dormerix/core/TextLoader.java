/*
 * Loads a tab-separated text table from the classpath: each line is a key followed by one column
 * per language. getText picks a column by language index and falls back when the key or the column
 * is missing.
 */
package dormerix.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class TextLoader {
    private final HashMap<String, String[]> texts = new HashMap<>();

    public static TextLoader load(String path, int language) {
        TextLoader loader = new TextLoader();
        InputStream in = TextLoader.class.getResourceAsStream(path);
        // A missing resource gives an empty table, so every lookup returns its key.
        if (in == null) {
            return loader;
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                // The -1 limit keeps trailing empty columns, so "KEY\tHello\t" stores two values,
                // the second one empty.
                String[] cols = line.split("\t", -1);
                // Lines with an empty key are skipped; a repeated key replaces the earlier row.
                if (!cols[0].isEmpty()) {
                    String[] values = new String[cols.length - 1];
                    System.arraycopy(cols, 1, values, 0, values.length);
                    loader.texts.put(cols[0], values);
                }
            }
        } catch (Exception e) {
            // On a read error the rows read so far are kept.
            Log.print(16, "Cannot read " + path + ": " + e);
        }
        return loader;
    }

    /**
     * An unknown key returns the key itself, an out-of-range language returns the first column,
     * and a key with no columns returns "".
     */
    public String getText(int language, String key) {
        String[] values = texts.get(key);
        if (values == null) {
            return key;
        }
        if (language >= 0 && language < values.length) {
            return values[language];
        }
        return values.length > 0 ? values[0] : "";
    }
}
