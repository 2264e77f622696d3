/*
 * Keeps a static reference to the running application and reads the installed package's version
 * name in onCreate, so other code can reach both without a Context.
 */
package com.normenex.xian.manager;

import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Created first by Android (AndroidManifest.xml); StringValue reads appVersion through getInstance().
 */
public class NormenexApplication extends Application {
	private static NormenexApplication instance;

	public String appVersion;

	public static NormenexApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			// If the package lookup throws, appVersion stays null.
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
