/*
 * Handler that turns message codes 5, 7, 8 and 9 into a long toast of a matching string resource
 * and then calls the matching abstract callback, so subclasses only supply the reaction. Other
 * codes get no toast or callback.
 */
package com.normenex.xian.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normenex.xian.R;

public abstract class mHandler extends Handler {
	private Activity activity=null;

	/**
	 * The activity supplies both the toast context and the strings, so it must be non-null before
	 * any of the four codes arrives.
	 */
	public mHandler(Activity activity) {
		this.activity=activity;
	}
	
	
	 @Override
	    public void handleMessage(Message msg) {
	        // 定义一个Handler，用于处理下载线程与UI间通讯
	        switch (msg.what){
	            case 5: Toast.makeText(activity, activity.getString(R.string.nonet), Toast.LENGTH_LONG).show(); apn_notexist();  break;
	            case 7: Toast.makeText(activity, activity.getString(R.string.netexception), Toast.LENGTH_LONG).show(); stream_exception(); break;
	            case 8: Toast.makeText(activity, activity.getString(R.string.netfailture), Toast.LENGTH_LONG).show(); network_error(); break;
	            case 9: Toast.makeText(activity, activity.getString(R.string.timeout), Toast.LENGTH_LONG).show(); request_timeout(); break;
	            
	        }
	         // Runs for every message, handled or not, after the switch.
	         super.handleMessage(msg);
	    }
	 
	 public abstract void apn_notexist();
	 public abstract void stream_exception();
	 public abstract void network_error();
	 public abstract void request_timeout();
}
