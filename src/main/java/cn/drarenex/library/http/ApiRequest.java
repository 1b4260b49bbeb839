/*
 * Posts ApiParams to the url they carry through AsyncHttpClient, using a ResponseHandler that
 * shares this object's tag, finished flag and callback. The handler passes the response text to
 * parseResponse, which reads the result, message, message_toast, isenc and data fields from a JSON
 * object. When isenc is 1 it decrypts data with AesUtils and the secret, then maps the data onto
 * responseClass with Gson. execute has to run first, because it sets the responseClass and
 * callback that parseResponse and the handler read.
 */
package cn.drarenex.library.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.drarenex.library.util.AesUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequest<RESULT> {
	String tag = "FinalRequest";
	public boolean logEnabled = false;
	private ApiParams params;
	private String lastBody = "";
	private Class<RESULT> responseClass;

	private String url;
	private boolean started = false;
	boolean finished = true;

	Callback<ApiResult<RESULT>> callback;

	private AsyncHttpClient client = new AsyncHttpClient();
	AsyncHttpResponseHandler responseHandler = new ResponseHandler(this);

	private Context context;
	private String secret;

	public ApiRequest(Context context, String secret) {
		super();
		this.context = context;
		this.secret = secret;
	}

	/**
	 * Returns null for an empty or non-JSON body. Otherwise it returns a result whose data stays
	 * null when the data field is missing or empty, decrypts to null, or fails to parse.
	 */
	final ApiResult<RESULT> parseResponse(String response) {
		ApiResult<RESULT> result = null;
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				String dataString = jsonObject.optString("data");
				int resultCode = jsonObject.optInt("result");
				String message = jsonObject.optString("message");
				int message_toast = jsonObject.optInt("message_toast");
				int isEnc = jsonObject.optInt("isenc");
				result = new ApiResult<RESULT>(resultCode, message, dataString, message_toast);
				result.rawResponse = response;

				if (!TextUtils.isEmpty(dataString)) {
					RESULT data = null;
					Gson gson = new Gson();
					try {
						// "isenc" == 1 marks an encrypted data payload
						if (isEnc == 1) {
							dataString = AesUtils.decrypt(dataString, secret);
						}

						if (dataString != null) {
							data = gson.fromJson(dataString, responseClass);
						}
					} catch (JsonSyntaxException ex) {
						Log.i(tag, "GSON exception");
					} catch (NullPointerException ex) {
						Log.i(tag, "NullPointerException111");
					} catch (Exception e) {
						Log.i(tag, " exception ");
					}
					result.data = data;
				}
			} catch (JSONException e) {
				Log.i(tag, "Response Raw json: " + response);
				e.printStackTrace();
			} catch (NullPointerException e) {
				Log.i(tag, "NullPointerException222");
			}

		}
		return result;
	}

	public final void execute(ApiParams params, Class<RESULT> responseClass, Callback<ApiResult<RESULT>> callback) {
		// finished becomes true again only when ResponseHandler sees a success or a failure.
		started = false;
		finished = false;
		this.responseClass = responseClass;
		this.callback = callback;
		this.params = params;

		if (client == null) {
			client = new AsyncHttpClient();
		}
		url = params.url;
		// A blank url returns without posting, so no handler event fires and finished stays false.
		if (TextUtils.isEmpty(url.trim()) || this.params == null) {
			return;
		}

		client.post(url, this.params, responseHandler);
	}

}
