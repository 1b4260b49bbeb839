/*
 * Edits one stored log record: it loads the record by the id from its intent, splits the record's
 * logs text into one row per set and hands the rows to LogEditAdapter. The save, delete and cancel
 * listeners read context, recordId and adapter from this activity, and SaveClickListener joins the
 * rows back with the same separator.
 */
package com.WelveTor.kevin.logs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.LogEditAdapter;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.data.LogBean;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogsRecordEdit extends Activity {

	Context context;
	private TextView titleView;
	private ListView listView;
	private Button deleteButton;
	private Button saveButton;
	private Button cancelButton;
	/**
	 * 0, the intent default, means no id was passed.
	 */
	int recordId = 0;// 记录id
	private String title;// 标题
	private LogBean logBean;// 日志

	private Map<String,Object> currentRow = null;//当前行对应的数据
	private List<Map<String,Object>> rows = new ArrayList<Map<String,Object>>();//每行对应的数据
	LogEditAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logs_record_edit);
		context = this;

		recordId = getIntent().getIntExtra(ExtraKeys.logsIdKey, 0);
		title = getIntent().getStringExtra(ExtraKeys.exerciseNameKey);

		titleView = (TextView) findViewById(R.id.log_edit_title);
		listView = (ListView) findViewById(R.id.log_edit_lv);
		deleteButton = (Button) findViewById(R.id.log_edit_dele);
		deleteButton.setOnClickListener(new DeleteClickListener( this ));
		saveButton = (Button) findViewById(R.id.log_edit_save);
		saveButton.setOnClickListener(new SaveClickListener( this ));
		cancelButton = (Button) findViewById(R.id.log_edit_cancel);
		cancelButton.setOnClickListener( new CloseClickListener( this ) );

		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		if ( recordId <= 0) {
			Toast.makeText( this, getResources().getString(
					R.string.error_loaddata ), Toast.LENGTH_SHORT ).show();
			finish();
		}

		logBean = LogDao.findLogById( context, recordId );

		if ( logBean != null) {
			String logData = logBean.getLogs();
			if ( logData != null && !logData.equals("") ) {
				// String.split treats the separator as a regular expression; each piece becomes
				// one set row.
				String[] splits = logData.split(ExerciseData.listSeparator);
				for (int i = 0; i < splits.length; i++) {
					currentRow = new HashMap<String,Object>();
					// Set numbers start at 1, so three pieces give rows 1, 2 and 3, each also
					// carrying the record's exercise and weight types.
					currentRow.put(ExtraKeys.setKey, i + 1);
					currentRow.put(ExtraKeys.logsTypeKey,
							logBean.getExType());
					currentRow.put(ExtraKeys.logsWtypeKey,
							logBean.getWType());
					currentRow.put(ExtraKeys.logsKey, splits[i]);
					rows.add(currentRow);
				}

			}

			// Built even when the logs text is empty, then with no rows.
			adapter = new LogEditAdapter(this, rows);
			listView.setAdapter(adapter);
		} else {
			// With no record the adapter stays null, and SaveClickListener then only closes the
			// screen.
			listView.setVisibility(View.GONE);
		}
	}
}
