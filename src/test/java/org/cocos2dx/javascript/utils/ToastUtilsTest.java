/*
 * Checks ToastUtils in two ways: a new short toast cancels the one before it, and the overload
 * that takes a string resource id shows the resolved text.
 */
package org.cocos2dx.javascript.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Toast;

import org.cocos2dx.javascript.R;
import org.cocos2dx.javascript.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void newToastCancelsThePreviousOne() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showShortToast(context, "first");
        TestSupport.idle();
        Toast first = ShadowToast.getLatestToast();
        assertFalse(shadowOf(first).isCancelled());

        ToastUtils.showShortToast(context, "second");
        TestSupport.idle();
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // The earlier toast stays uncancelled until the next one is shown through ToastUtils.
        assertTrue(shadowOf(first).isCancelled());
    }

    @Test
    public void stringResourceIsShown() {
        // R.string.ad_mark must resolve to 广告 and be shown as the toast's text.
        ToastUtils.showShortToast(RuntimeEnvironment.getApplication(), R.string.ad_mark);
        TestSupport.idle();
        assertEquals("广告", ShadowToast.getTextOfLatestToast());
    }
}
