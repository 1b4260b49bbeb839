package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.RecordListAdapter;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's exercises (extras dayIdKey and dayNameKey). A row opens RecordViewActivity, its menu
 * deletes it, and the link below the list adds exercises. Events 212 and 202 reload the list.
 */
public class RecordListsActivity extends BaseActivity {
	int dayId = 0;
	List<RecordBean> records;
	/** The ids of records, in list order, for RecordViewActivity and the rest timer. */
	int[] recordIdList;
	/** Done today, one entry per record; RecordStatusLoader fills it. */
	List<Boolean> statuses;
	boolean loadSuccess = false;
	RecordListAdapter recordAdapter;
	ListView recordListView;
	TextView loadingView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_recordlists);
		dayId = getIntent().getIntExtra(ExtraKeys.dayIdKey, 0);
		getSupportActionBar().setTitle(getIntent().getStringExtra(ExtraKeys.dayNameKey));
		loadingView = (TextView) findViewById(R.id.recordlists_loading);
		recordListView = (ListView) findViewById(R.id.recordlists_listview);
		recordListView.setOnItemClickListener(new RecordOpenClickListener(this));
		TextView linkView = (TextView) findViewById(R.id.recordlists_link);
		SpannableString link = new SpannableString(getString(R.string.records_add_link));
		link.setSpan(new RecordListsLinkSpan(this), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		linkView.setText(link);
		linkView.setMovementMethod(LinkMovementMethod.getInstance());
		BaseApplication.eventBus.register(this);
		new RecordListsLoadTask(this).execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseApplication.eventBus.unregister(this);
	}

	/**
	 * Runs off the UI thread. A day without records leaves loadSuccess false.
	 */
	void loadData() {
		records = RecordDao.getRecordsByDay(this, dayId);
		loadSuccess = records != null;
		if (loadSuccess) {
			recordIdList = new int[records.size()];
			statuses = new ArrayList<Boolean>();
			for (int i = 0; i < records.size(); i++) {
				recordIdList[i] = records.get(i).getID();
				statuses.add(false);
			}
			recordAdapter = new RecordListAdapter(this, records);
			recordAdapter.setListener(new RecordDeleteRequestListener(this));
		}
	}

	void onLoadError() {
		recordListView.setVisibility(View.GONE);
		loadingView.setText(R.string.records_empty);
		loadingView.setVisibility(View.VISIBLE);
	}

	void onSpanClicked() {
		Intent intent = new Intent(this, AddRecordsActivity.class);
		intent.putExtra(ExtraKeys.dayIdKey, dayId);
		startActivity(intent);
	}

	public void onEvent(MyEvent event) {
		// 212: the day's records changed; 202: the days changed.
		if (event.getEventKey() == 212 || event.getEventKey() == 202) {
			new RecordListsLoadTask(this).execute();
		}
	}
}
