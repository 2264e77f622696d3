/*
 * AsyncTask base whose default background step does nothing and returns null.
 */
package com.normenex.xian.tools;

import android.os.AsyncTask;

public class NormenexAsyncTask extends AsyncTask<Object, Object, Object> {

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}

}
