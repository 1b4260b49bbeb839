/*
 * Receives AsyncHttpClient events for one ApiRequest and writes back into that request's
 * package-visible state. Success and failure both set the owner's finished flag. A successful body
 * is decoded as UTF-8 and parsed by the owner's parseResponse, then sent to onSuccess when its
 * code is 0 and to onFailure otherwise. An HTTP failure reaches the callback only through the
 * onComplete call in onFinish.
 */
package cn.drarenex.library.http;

import android.text.TextUtils;
import android.util.Log;

import cn.drarenex.library.util.BytesConverter;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class ResponseHandler extends AsyncHttpResponseHandler {
	final ApiRequest owner;

	ResponseHandler(ApiRequest requester) {
		this.owner = requester;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		Log.i(owner.tag, "onFailure");

		// callback.onFailure is not called here; only a parsed result with a nonzero code reaches
		// it.
		owner.finished = true;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		Log.i(owner.tag, "onFinish");
		if (owner.callback != null) {
			// The one onComplete call of each response, after onSuccess or onFailure.
			owner.callback.onComplete();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		Log.i(owner.tag, "onStart");
	}

	@Override
	@Deprecated
	public final void onSuccess(int statusCode, String responseBody) {
		super.onSuccess(statusCode, responseBody);
	}

	@Override
	@Deprecated
	public final void onSuccess(int statusCode, Header[] headers, String responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
		super.onSuccess(statusCode, headers, responseBytes);

		owner.finished = true;
		String resultStr = BytesConverter.toString(responseBytes, "UTF-8");

		// An empty body returns here; only onFinish's onComplete follows.
		if (TextUtils.isEmpty(resultStr)) {
			Log.i(owner.tag, "resultStr==null");
			return;
		}

		ApiResult result = owner.parseResponse(resultStr);

		if (owner.callback != null) {
			// A null result from parseResponse, such as for a non-JSON body, calls neither
			// onSuccess nor onFailure.
			if (result != null) {
				if (result.code == 0)
					owner.callback.onSuccess(result);
				else
					owner.callback.onFailure(result);
			}
		}
	}

	@Override
	@Deprecated
	public final void onSuccess(String responseBody) {
		super.onSuccess(responseBody);
	}
}
