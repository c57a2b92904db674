/*
 * Checks that RecordSlot keeps a named record in the directory given by the dormerix.saves system
 * property, and that a missing record opens as null. The test points that property at a temporary
 * directory and restores its earlier value afterwards.
 */
package dormerix.system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RecordSlotTest {
    @TempDir Path dir;

    @Test void aRecordReadsBackAsWrittenAndAMissingOneIsNull() throws Exception {
        // The previous value is kept so the finally block can put it back, which keeps the
        // temporary path from reaching later tests.
        String old = System.getProperty("dormerix.saves");
        Path saves = dir.resolve("saves");
        System.setProperty("dormerix.saves", saves.toString());
        try {
            assertNull(RecordSlot.openForRead("PlayerEq"));
            write(345, true);
            assertTrue(Files.isRegularFile(saves.resolve("PlayerEq")), "saved in dormerix.saves");
            write(7, false);
            DataInputStream in = RecordSlot.openForRead("PlayerEq").getInputStream();
            assertEquals(7, in.readInt());
            assertFalse(in.readBoolean());
            // The second record is exactly one int and one boolean, so nothing left to read shows
            // that the first record was replaced, not extended.
            assertEquals(0, in.available(), "a new write replaces the record");
        } finally {
            if (old == null) System.clearProperty("dormerix.saves");
            else System.setProperty("dormerix.saves", old);
        }
    }

    private static void write(int i, boolean b) throws Exception {
        RecordSlot slot = RecordSlot.openForWrite("PlayerEq");
        DataOutputStream out = slot.getOutputStream();
        out.writeInt(i);
        out.writeBoolean(b);
        slot.close();
    }
}
