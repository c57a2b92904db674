/*
 * Saves and loads a named binary record as a file in a save folder. Opening for writing gives an
 * in-memory DataOutputStream, and opening for reading loads the whole file into memory behind a
 * DataInputStream. Both open methods return null instead of throwing. Written data reaches the
 * disk only when close is called.
 */
package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RecordSlot {
    private final Path file;
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;
    private DataInputStream input;

    private RecordSlot(String name) {
        // The folder comes from the dormerix.saves system property and falls back to .dormerix
        // under the user's home directory.
        String folder = System.getProperty("dormerix.saves", System.getProperty("user.home") + "/.dormerix");
        file = Paths.get(folder, name);
    }

    public static RecordSlot openForWrite(String name) {
        try {
            RecordSlot slot = new RecordSlot(name);
            slot.buffer = new ByteArrayOutputStream();
            slot.output = new DataOutputStream(slot.buffer);
            return slot;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static RecordSlot openForRead(String name) {
        try {
            RecordSlot slot = new RecordSlot(name);
            // A missing file gives null, so callers can treat null as meaning no saved record.
            if (!Files.isRegularFile(slot.file))
                return null;
            slot.input = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(slot.file)));
            return slot;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public DataOutputStream getOutputStream() {
        return output;
    }

    public DataInputStream getInputStream() {
        return input;
    }

    public void close() throws IOException {
        if (output != null) {
            output.flush();
            // Creates the save folder when first needed. Nothing is written before close, so
            // skipping close loses the data. Clearing output afterwards means a second close
            // writes nothing.
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.write(file, buffer.toByteArray());
            output = null;
        }
        input = null;
    }
}
