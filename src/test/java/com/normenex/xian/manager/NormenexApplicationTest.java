/*
 * Robolectric test that the application built from the manifest is the one getInstance returns,
 * that its version name is read, and that StringValue derives its update URL and database path
 * from that state.
 */
package com.normenex.xian.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.normenex.xian.tools.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormenexApplicationTest {

	@Test
	public void startsFromManifestAndFeedsStringValue() {
		assertSame(RuntimeEnvironment.getApplication(), NormenexApplication.getInstance());
		assertEquals("1.0", NormenexApplication.getInstance().appVersion);
		// This passes only if StringValue reads appVersion after onCreate has set it.
		assertTrue(StringValue.updateUrl.endsWith("&version=1.0"));
		assertTrue(StringValue.SQLFILE_PATH.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()));
		// The database file must sit in a directory named 4234 under external storage.
		assertTrue(StringValue.SQLFILE_PATH.endsWith("/4234/" + StringValue.SQLITE_NAME));
	}
}
