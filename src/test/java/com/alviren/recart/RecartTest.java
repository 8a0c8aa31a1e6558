package com.alviren.recart;

import static org.junit.Assert.*;

import com.alviren.recart.client.mixin.*;
import com.alviren.recart.util.Diagnosor;
import java.io.*;
import java.time.LocalTime;
import java.util.concurrent.Callable;
import net.fabricmc.loader.ClientStandIn;
import net.minecraft.class_1792;
import org.junit.Test;

public class RecartTest {
    /**
     * The original stream is restored in finally, so a failing call cannot leave later output
     * captured. The buffer is returned only if the call succeeds; otherwise the call's exception
     * propagates.
     */
    private static String printed(Callable<?> run) throws Exception {
        PrintStream out = System.out;
        var printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            run.call();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void clientStartStacksMinecartsToEightAndLogsOnce() throws Exception {
        // SimpleLogger reads this setting when it first starts, so it must be set before the mod
        // logs anything. This makes the mod's log line land in the captured text.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        String text = printed(() -> { ClientStandIn.main(new String[0]); return null; });
        for (int item = 0; item < 143; item++) {
            // Only indices 34 through 38 and 141 expect 8. The trailing newline stops an expected
            // max of 1 from matching a line that reports 16.
            int max = item == 141 || item >= 34 && item <= 38 ? 8 : 1;
            assertTrue(text.contains("item " + item + ": max stack " + max + "\n"));
        }
        // A limit of -1 keeps trailing empty pieces, so a length of 2 means the message occurs
        // exactly once, even at the very end of the output.
        assertEquals(2, text.split("Setting minecart stack size to 8", -1).length);
    }

    @Test
    public void otherSizesPassThroughBothMixins() throws Exception {
        for (Class<?> mixin : new Class<?>[] {MinecartStackSizeMixin.class, CommandBlockMinecartStackSizeMixin.class}) {
            // The handler is invoked with a null receiver, so it is static. setAccessible lets it
            // be reached even if it is not public. Passing 16 checks that sizes other than 1 come
            // back unchanged.
            var handler = mixin.getDeclaredMethod("overrideMinecartStackSize", class_1792.class_1793.class, int.class);
            handler.setAccessible(true);
            assertEquals(16, ((class_1792.class_1793) handler.invoke(null, new class_1792.class_1793(), 16)).maxCount);
        }
    }

    @Test
    public void diagnosorStampsTheTimeOfPrinting() throws Exception {
        Diagnosor diagnosor = new Diagnosor("probe");
        // Sleeping past a second catches a Diagnosor that stamps its construction time. For
        // example, built at 10:00:00.5, before becomes 10:00:01, and a stamp of 10:00:00 would
        // fail.
        Thread.sleep(1100);
        LocalTime before = LocalTime.now().withNano(0);
        String lines = printed(() -> { diagnosor.diagnose("rolling"); diagnosor.diagnose((Object) null); return null; });
        // The stamp is taken as the eight characters in HH:mm:ss form just before the first ']'.
        var stamp = LocalTime.parse(lines.substring(lines.indexOf(']') - 8, lines.indexOf(']')));
        assertFalse(stamp.isBefore(before) || stamp.isAfter(LocalTime.now()));
        assertTrue(lines.contains("(probe) \033[0;37m rolling\n") && lines.endsWith("(probe) \033[0;37m null\n"));
    }
}
