/*
 * Callback with empty methods, so subclasses override only the events they need.
 */
package cn.drarenex.library.http;

public abstract class SimpleCallback<T> implements Callback<ApiResult<T>> {

	@Override
	public void onComplete() {

	}

	@Override
	public void onSuccess(ApiResult<T> result) {

	}

	@Override
	public void onFailure(ApiResult<T> result) {

	}
}
