package com.WelveTor.kevin.f;

/**
 * Each numbered field's name matches its initial value. The values are distinct, so result callbacks can
 * tell the requests apart.
 */
public final class RequestCodes {

	public static int requestCode101 = 101;
	public static int requestCode1000 = 1000;
	public static int restTimerRequestCode = 1001;
	public static int requestCode1003 = 1003;
	public static int requestCode1005 = 1005;
	public static int requestCode1007 = 1007;
	public static int requestCode1011 = 1011;
	public static int requestCode1013 = 1013;
	public static int calendarRequestCode = 1015;
	public static int dbUpdate = 1017;
	
}
