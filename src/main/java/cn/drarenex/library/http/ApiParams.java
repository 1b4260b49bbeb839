/*
 * Request parameters for ApiRequest that also carry the target url in a public field. putInt
 * stores an int as its decimal string, and toString prints the url and the parameters on two
 * lines.
 */
package cn.drarenex.library.http;

import com.loopj.android.http.RequestParams;

public class ApiParams extends RequestParams {
	public String url;

	public ApiParams(String apiUrl) {
		super();
		url = apiUrl;
	}

	public final void putInt(String key, int value) {
		super.put(key, String.valueOf(value));
	}

	public void put(String key, String value) {
		super.put(key, value);
	}

	public String toString() {
		String urlStr = "ReqUrl: " + url;
		String paramsStr = "" + super.toString();

		return urlStr + "\r\n" + paramsStr;
	}

}
