/*
 * Covers persistence of the device id, the channel name from the manifest, and CrashHandler. The
 * id must be non-empty, stay the same across calls and equal the MyUUID preference read through
 * PreferenceStore, and the test manifest's channel is "official". The crash test requires
 * CrashHandler to already be the default handler. It then puts a recording handler in place,
 * re-runs init and calls the handler directly, checking that the crash line depends on ConfigFlags
 * while the exception is always passed on.
 */
package com.obvavo.sdk.mix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obvavo.sdk.mix.config.ConfigFlags;

import org.cocos2dx.javascript.TestSupport;
import org.cocos2dx.javascript.utils.DeviceUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    /**
     * TemporaryFolder gives each test an empty folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Without storage permission the id lives in the MyUUID preference and stays the same. */
    @Test
    public void deviceIdIsKeptInPreferencesAndChannelComesFromManifest() {
        Context context = RuntimeEnvironment.getApplication();
        String id = DeviceUtils.getMyUUID(context);
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceUtils.getMyUUID(context));
        assertEquals(id, PreferenceStore.get(context, "MyUUID", ""));
        assertEquals("official", DeviceUtils.getChannelName(context));
    }

    /** The first write makes the folder; the second finds the file and keeps its id. */
    @Test
    public void firstIdWrittenToFileIsKept() {
        String dir = new File(tmp.getRoot(), ".DNUUID").getPath();
        UuidManager.getInstance().writeUuidFile(dir, "A");
        UuidManager.getInstance().writeUuidFile(dir, "B");
        assertEquals("A", UuidManager.getInstance().readUuidFile(dir));
    }

    @Test
    public void uncaughtExceptionIsReportedOnlyWhileCrashCatchIsOn() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Asserts CrashHandler is already installed before this test sets anything.
        assertSame(CrashHandler.getInstance(), handler);
        // the handler that was there before, which ends the process on a device, gets every crash
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        // Calling init again makes the recording lambda the handler that the test expects crashes
        // to be passed on to.
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());

        // Called directly on the saved handler instead of being thrown, so the test thread keeps
        // running.
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
        assertEquals(1, passedOn.size());
        List<String> crashes = crashes();
        // One crash line, holding the exception's message and its class name.
        assertEquals(1, crashes.size());
        assertTrue(crashes.get(0).contains("boom"));
        assertTrue(crashes.get(0).contains("RuntimeException"));

        // With the flag off, no new crash line appears, yet the exception still reaches passedOn
        // as its second entry.
        ConfigFlags.crashCatchEnabled = false;
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("quiet"));
            assertEquals(1, crashes().size());
            assertEquals("quiet", passedOn.get(1).getMessage());
        } finally {
            // Restored in finally because the flag is static and later tests in the same JVM
            // expect crash catching on.
            ConfigFlags.crashCatchEnabled = true;
        }
    }

    private static List<String> crashes() {
        return TestSupport.logs("DonewsAgent").stream()
                .filter(m -> m.startsWith("crash ")).collect(Collectors.toList());
    }
}
