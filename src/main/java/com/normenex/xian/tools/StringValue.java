package com.normenex.xian.tools;

import android.os.Environment;

import com.normenex.xian.manager.NormenexApplication;

/**
 * Fields are built when the class first loads, so NormenexApplication.getInstance() must already be
 * set and external storage readable at that moment.
 */
public class StringValue {
    
	//Check Service
	public static final String updateUrl = 
			"http://www.guide-portal.example/index.php?act=guideapi.checkAppUpdate&appname=" +
			"xian&platform=android&version="+NormenexApplication.getInstance().appVersion;

	//Home
	
	public static final String APPCITY="xian";
	
	/**
	 * Unlike updateUrl, the home URLs send platform=ios and a fixed version 2.2 rather than the
	 * installed app version.
	 */
	public static final String HOME_COMMONURL="http://www.guide-portal.example/index.php?act=guideapi.getArticleList&platform=ios&version=2.2&appname="+APPCITY+"&page=1";
	
	public static final String HOME_RECOMMENDURL="http://www.guide-portal.example/index.php?act=guideapi.getArticleTopList&appname="+APPCITY+"&platform=ios&version=2.2";
	


	//Tools
	public static final String TOOLS_WEATHERURL="http://www.guide-portal.example/index.php?act=guideapi.getWeather&key=101110101";
	//通用:反馈意见/获取更多应用
	public static final String MORE_APPINFOSURL="http://www.guide-portal.example/index.php?act=guideapi.getMoreNewApps";
	public static final String TOOLS_CURRENCYCONVERTERURL ="http://www.guide-portal.example/index.php?act=guideapi.getExchangeRate";
	public static final String TOOLS_SUBMITIDEARURL ="http://www.guide-portal.example/guideapi/submitFeedback";
	
	
	//SQL
	public static final String SQLITE_NAME="4234.guide.v33.33.33.sqlite";

	/**
	 * Data lives under external storage, for example "<storage root>/NormenexData/4234"; SQLFILE_PATH
	 * appends "/" and SQLITE_NAME to it.
	 */
	public static final String DATAPATH=Environment.getExternalStorageDirectory().getAbsolutePath()+"/LvrenData/4234";

	public static final String SQLFILE_PATH=DATAPATH+"/"+SQLITE_NAME;

}
