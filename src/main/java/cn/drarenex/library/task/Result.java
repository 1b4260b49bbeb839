/*
 * Task result: an int code and typed data that defaults to null.
 */
package cn.drarenex.library.task;

public final class Result<T> {
	public int code;
	public T data = null;
}
