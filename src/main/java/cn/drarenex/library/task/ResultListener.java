/*
 * Receives the Result that CallbackTask.onPostExecute passes on after the task runs.
 */
package cn.drarenex.library.task;

public interface ResultListener<T> {
	void onResult(Result<T> result);
}
