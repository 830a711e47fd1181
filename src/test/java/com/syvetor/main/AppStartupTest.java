package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.adcore.core.AdCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the Application runs startup, initWithConfig and initSdk; the SDK's init callback reaches the app. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void applicationStartsTheAppAndTheAdSdk() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.get());
        assertNotNull(AdCore.getApplication());
        assertEquals(MainActivity.class, AdCore.getParams().getMainActivityClass());
        assertEquals(MainActivity.class, ComponentRegistry.ComponentProvider.getInstance().getCore().getConfig().launchActivity);
        assertTrue(ComponentRegistry.ComponentProvider.getInstance().getInitService().isSdkReady());
    }
}
