/*
 * Lists the log records of one day, given as the "date" extra, loading them through
 * LoadRecordsTask. Tapping a record opens RecordEditFragment. While the activity is registered on
 * the event bus, event 240 from the editor reloads the list; registration happens in onResume and
 * is undone in onDestroy.
 */
package com.WelveTor.kevin.logs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.LogRecordAdapter;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.util.SimpleNameCache;

public class LogsRecordView extends BaseActivity {

	Context context;
	/**
	 * A yyyy-MM-dd day as sent by DateClickListener, also used as the action bar title.
	 */
	String date;

	TextView infoView1;
	TextView infoView2;
	ListView listView;
	LogRecordAdapter adapter;

	private void loadRecords() {
		// Each call starts a new task, and its result is applied on the UI thread.
		new LoadRecordsTask( this ).execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logs_recordview);
		this.context = this;
		date = this.getIntent().getStringExtra(
				"date" );
		if (!TextUtils.isEmpty(date)) {
			this.getSupportActionBar().setTitle( date );
		}
		infoView1 = (TextView) findViewById(R.id.log_record_info1);
		infoView2 = (TextView) findViewById(R.id.log_record_info2);
		listView = (ListView) findViewById(R.id.log_record_lv);
		// A cache color hint of 0 is transparent.
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new RecordItemClickListener( this ));
		loadRecords();
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    BaseApplication.eventBus.unregister( this );
	}
	
	/**
	 * Called by the event bus for each posted MyEvent; only key 240 reloads.
	 */
	public void onEvent( MyEvent event ) {
	    String eventTag = this.tag;
        String message = "key:" + event.getEventKey();
        SimpleNameCache.logInfo();
        // 240: the logs were changed
        if( event.getEventKey() == 240 ) {
            String updateTag = this.tag;
            SimpleNameCache.logInfo();
            loadRecords();
        }
	}

	@Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch( item.getItemId() ) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected( item );
    }
	
	@Override
	public void onResume(){
	    super.onResume();
	    // register is called only when isRegistered returns false. unregister is called in onDestroy.
	    if( ! BaseApplication.eventBus.isRegistered( this ) ){
            // onResume runs on every return to the screen, so the check keeps the activity from
            // registering twice.
            BaseApplication.eventBus.register( this );
        }
	}
}
