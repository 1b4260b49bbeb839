/*
 * Loads the logs for LogsRecordView's date on a background thread, then, back on the UI thread,
 * shows them in its list or shows the two info views instead.
 */
package com.WelveTor.kevin.logs;

import android.os.AsyncTask;
import android.view.View;

import com.WelveTor.kevin.adapter.LogRecordAdapter;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.data.LogBean;

import java.util.List;

final class LoadRecordsTask extends AsyncTask {
	
	final LogsRecordView view;
	
	LoadRecordsTask( LogsRecordView view ) {
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return LogDao.listLogsByDate( view.context, view.date );
	}

	@Override
	protected final void onPostExecute( Object result ) {
		List<LogBean> logs = ( List<LogBean> )result;
		super.onPostExecute(logs);
		// A null or empty result shows only the info views; otherwise a fresh adapter replaces the
		// old one, which RecordItemClickListener then reads.
		if (logs != null && logs.size() > 0) {
			view.adapter = new LogRecordAdapter( view, logs );
			view.listView.setAdapter( view.adapter );
			view.listView.setVisibility(View.VISIBLE);
			view.infoView1.setVisibility(View.GONE);
			view.infoView2.setVisibility(View.GONE);
		} else {
			view.listView.setVisibility(View.GONE);
			view.infoView1.setVisibility(View.VISIBLE);
			view.infoView2.setVisibility(View.VISIBLE);
		}
	}
}
