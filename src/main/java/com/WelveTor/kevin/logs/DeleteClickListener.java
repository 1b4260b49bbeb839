/*
 * Deletes the edited log record, posts event 240 so LogsRecordView reloads its list, then closes
 * the editor.
 */
package com.WelveTor.kevin.logs;

import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.data.MyEvent;

/**
 * 删除按钮
 */
final class DeleteClickListener implements View.OnClickListener {
	
	final LogsRecordEdit edit;
	
	DeleteClickListener( LogsRecordEdit edit ) {
		this.edit = edit;
	}

	@Override
	public final void onClick(View v) {
		LogDao.deleteLog(edit.context, edit.recordId);
		MyEvent event = new MyEvent( 240 );
		// The post is skipped when no event bus exists; the delete has already happened.
		if( BaseApplication.eventBus != null ) {
		    BaseApplication.eventBus.post( event );
		}
		edit.finish();
	}
}
