package com.syvetor.bugly;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crash reports are uploaded from the app's main process only: a process's name comes from /proc. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportHelperTest {

    @Test
    public void processNameIsReadFromProc() {
        String name = CrashReportHelper.readProcessName((int) ProcessHandle.current().pid());
        assertTrue(name, name.contains("java"));
    }
}
