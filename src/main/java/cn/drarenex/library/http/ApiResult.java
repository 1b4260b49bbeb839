package cn.drarenex.library.http;

/**
 * One parsed server answer: the "result" code, its message and the data mapped to T (null until
 * ApiRequest maps it), with the raw body beside them.
 */
public class ApiResult<T> {
	public int code;
	public String message;
	public T data;
	public String rawResponse;

	public ApiResult(int code, String message, String data, int messageToast) {
		this.code = code;
		this.message = message;
	}
}
