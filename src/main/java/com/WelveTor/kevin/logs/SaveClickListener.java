/*
 * Writes the edited set rows back to the log record, or deletes the record when no rows remain. It
 * then posts event 240 for LogsRecordView and closes the editor.
 */
package com.WelveTor.kevin.logs;

import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;

/**
 * 保存更改按钮
 */
final class SaveClickListener implements View.OnClickListener {

	final LogsRecordEdit edit;
	
	SaveClickListener( LogsRecordEdit edit ) {
		this.edit = edit;
	}
	
	@Override
	public final void onClick(View v) {
		// No adapter means no record was loaded, so there is nothing to save.
		if (edit.adapter == null || edit.adapter.records == null) {
			edit.finish();
			return;
		}
		String data = "";
		if (edit.adapter.records.size() > 0) {
			// Joins each row's log text: rows a, b, c become a, separator, b, separator, c, the
			// format LogsRecordEdit splits.
			for (int i = 0; i < edit.adapter.records.size(); i++) {
				if (i == 0) {
					data = edit.adapter.records.get(i).get(ExtraKeys.logsKey)
							.toString();
				} else {
					data += ExerciseData.listSeparator
							+ edit.adapter.records.get(i).get(ExtraKeys.logsKey);
				}
			}
			LogDao.updateLogs(edit.context, edit.recordId, data);
		} else {
			LogDao.deleteLog(edit.context, edit.recordId);
		}
		MyEvent event = new MyEvent( 240 );
		if( BaseApplication.eventBus != null ) {
		    BaseApplication.eventBus.post( event );
		}
		edit.finish();
	}
}
