package com.WelveTor.kevin.logs;

import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.data.LogBean;
import com.WelveTor.kevin.fragment.RecordEditFragment;

/**
 * Opens RecordEditFragment for the tapped log record of LogsRecordView.
 */
final class RecordItemClickListener implements AdapterView.OnItemClickListener {
	
	final LogsRecordView view;
	
	RecordItemClickListener( LogsRecordView view ) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View itemView,
			int position, long id) {
		// Ignores positions at or past the adapter's count.
		if (position < view.adapter.getCount()) {
			LogBean log = view.adapter.getLog( position );
			if (log != null) {
				// The record id is converted with Integer.valueOf and passed with the exercise
				// name; the fragment is shown with tag recordEdit through a new transaction.
				RecordEditFragment.newInstance( Integer.valueOf( log.getID() ), log.getExName() )
				        .show( view.getSupportFragmentManager().beginTransaction(),
				        "recordEdit" );
			}
		}
	}
}
