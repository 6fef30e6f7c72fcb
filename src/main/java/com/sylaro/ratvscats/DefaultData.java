/*
 * Static ids and two link strings built from them. ExitGame opens RateUrl for its rate option.
 */
package com.sylaro.ratvscats;

public class DefaultData {

	public static int cid = 10003;
	public static String score_row = "10";
	public static String pid_game = "893";
    public static String RateUrl = ("http://www.appportal.example/wap/index.aspx?Cid=" + cid + "&Appid=" + pid_game);
	public static String defaultUrl = ("http://www.appportal.example/wap/index.aspx?Cid="+cid);
	
}
