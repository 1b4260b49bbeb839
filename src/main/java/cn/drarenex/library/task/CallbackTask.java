/*
 * AsyncTask base that passes its result, cast to Result<T>, to a ResultListener after execution.
 * In onPreExecute it cancels itself when a validator is set and reports the task as invalid.
 */
package cn.drarenex.library.task;

import android.content.Context;
import android.os.AsyncTask;

public abstract class CallbackTask<T> extends AsyncTask {
	protected Integer priority = -1;
	protected Context context = null;
	protected Validator<T> validator = null;
	protected ResultListener<T> listener = null;

	public CallbackTask(Context context, ResultListener<T> listener, Integer priority) {
		this.context = context;
		this.validator = null;
		this.listener = listener;
		this.priority = priority;
	}

	protected void onPostExecute(final Object result) {
		// doInBackground in a subclass must return a Result<T> or null, or this cast throws
		// ClassCastException.
		Result<T> taskResult = (Result<T>) result;
		super.onPostExecute(taskResult);
		if (listener != null) {
			listener.onResult(taskResult);
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		if (validator != null) {
			if (!validator.isValid()) {
				this.cancel(false);
			}
		}
	}
}
