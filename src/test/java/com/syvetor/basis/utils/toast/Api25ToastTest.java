/*
 * Checks that Api25Toast.replaceToastHandler swaps the Handler inside a Toast's internal TN object
 * for a ToastHandler. It reads the private mTN and mHandler fields by reflection under
 * Robolectric.
 */
package com.syvetor.basis.utils.toast;

import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Api25ToastTest {

    @Test
    public void toastHandlerIsWrapped() throws Exception {
        Toast toast = new Api25Toast(RuntimeEnvironment.getApplication());
        Api25Toast.replaceToastHandler(toast);
        // Both fields are private framework fields, so setAccessible must be called before get.
        // getDeclaredField throws NoSuchFieldException if the Android SDK that Robolectric loads
        // lacks them.
        Field tn = Toast.class.getDeclaredField("mTN");
        tn.setAccessible(true);
        Object tnObject = tn.get(toast);
        Field handler = tnObject.getClass().getDeclaredField("mHandler");
        handler.setAccessible(true);
        assertTrue(handler.get(tnObject) instanceof ToastHandler);
    }
}
