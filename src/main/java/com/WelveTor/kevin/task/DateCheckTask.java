/*
 * Checks in the background whether LogDao has a log on each date in a list, and returns a boolean
 * array whose indexes line up with the input. checkDates packs the list into a ParamMap under
 * "dates", and doInBackground reads it back from there.
 */
package com.WelveTor.kevin.task;

import android.content.Context;

import cn.drarenex.library.task.CallbackTask;
import cn.drarenex.library.task.Counter;
import cn.drarenex.library.task.ParamMap;
import cn.drarenex.library.task.Result;
import cn.drarenex.library.task.ResultListener;

import com.WelveTor.kevin.dao.LogDao;

import java.util.Date;
import java.util.List;

public final class DateCheckTask extends CallbackTask {
	public DateCheckTask(Context context, ResultListener listener, Integer token) {
		super(context, listener, token);
	}

	public final void checkDates(List<Date> dateList) {
		ParamMap params = new ParamMap();
		params.params.put("dates", dateList);
		execute(params);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Result result = null;

		ParamMap arg = (ParamMap) params[0];
		@SuppressWarnings("unchecked")
		List<Date> pickedDateList = (List<Date>) arg.params.get("dates");
		// A null or empty list yields a null result instead of an empty array.
		if (pickedDateList != null && pickedDateList.size() > 0) {
			final boolean[] checkResult = new boolean[pickedDateList.size()];
			for (int i = 0; i < pickedDateList.size(); i++) {
				boolean hasLog = LogDao.hasLogOnDate(context, pickedDateList.get(i));
				checkResult[i] = hasLog;
			}

			result = new Result();
			result.data = checkResult;
		}

		return result;
	}

	@Override
	protected final void onProgressUpdate(Object... progress) {
		// The cast applies to the array itself, so progress must be published as a Counter[].
		super.onProgressUpdate((Counter[]) progress);
	}
}
