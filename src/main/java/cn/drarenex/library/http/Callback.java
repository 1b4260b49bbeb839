/*
 * Request listener; ResponseHandler calls onSuccess or onFailure by result code, and onComplete.
 */
package cn.drarenex.library.http;

public interface Callback<T> {

	public void onComplete();

	public void onSuccess(T t);

	public void onFailure(T t);
}
