/*
 * Gate checked by CallbackTask before it runs; false cancels the task.
 */
package cn.drarenex.library.task;

public interface Validator<T> {
	boolean isValid();
}
