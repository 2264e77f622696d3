/*
 * Checks that mHandler maps message codes 5, 7, 8 and 9 each to one toast text and one overridable
 * callback, and that an unhandled code does neither.
 */
package com.normenex.xian.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Message;

import com.normenex.xian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class mHandlerTest {
	/**
	 * Records which callbacks ran, in order. It is cleared before each message so every check sees
	 * only that message's call.
	 */
	private final StringBuilder calls = new StringBuilder();

	@Test
	public void eachCodeShowsItsToastAndCallsItsCallback() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		mHandler handler = new mHandler(activity) {
			public void apn_notexist() { calls.append("5"); }
			public void stream_exception() { calls.append("7"); }
			public void network_error() { calls.append("8"); }
			public void request_timeout() { calls.append("9"); }
		};
		// Code 1 is not one of the handled codes, so no toast may appear and no callback may run.
		handler.handleMessage(Message.obtain(handler, 1));
		assertNull(ShadowToast.getLatestToast());
		assertEquals("", calls.toString());
		int[] codes = {5, 7, 8, 9};
		int[] texts = {R.string.nonet, R.string.netexception, R.string.netfailture, R.string.timeout};
		for (int i = 0; i < codes.length; i++) {
			calls.setLength(0);
			handler.handleMessage(Message.obtain(handler, codes[i]));
			// Robolectric records toasts instead of showing them. The latest one must carry the
			// string resource paired with the same index as the code.
			assertEquals(activity.getString(texts[i]), ShadowToast.getTextOfLatestToast());
			assertEquals(String.valueOf(codes[i]), calls.toString());
		}
	}
}
