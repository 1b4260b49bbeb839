package com.WelveTor.kevin.plan;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.RecordLogAdapter;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.data.LogBean;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.dialog.ConfirmDialog;
import com.WelveTor.kevin.exercise.ExercisePopup;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.f.RequestCodes;
import com.WelveTor.kevin.provider.RoutineUris;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.StringUtils;
import com.WelveTor.kevin.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.drarenex.library.task.Result;

/**
 * One exercise of a day (extras recordIdKey and recordIdListKey): video or picture, targets,
 * details, the latest log, and the repeat and weight pickers a set is logged with. Each set starts
 * the rest timer; when it reports that another exercise follows, the screen shows that one.
 */
public class RecordViewActivity extends BaseActivity implements SetsResultCallback {
	SimpleNameCache nameCache = SimpleNameCache.getInstance(RecordViewActivity.class);
	int recordId = 0;
	/** The day's record ids in list order. */
	ArrayList<Integer> recordList = new ArrayList<Integer>();
	RecordBean record;
	ImageView imageView;
	VideoView videoView;
	ExercisePopup musclesView;
	Button musclesButton;
	Button detailButton;
	Button editButton;
	Button deleteButton;
	Button shareButton;
	Button logButton;
	TextView summaryView;
	TextView detailView;
	/** One row per picker value; both pickers show this list, under "repeatdata" and "weightdata". */
	List<Map<String, Object>> rowData = new ArrayList<Map<String, Object>>();
	ListView repeatList;
	ListView weightList;
	TextView repeatText;
	TextView weightText;
	RadioButton lbButton;
	/** The latest log, one row per set; a tap edits it. */
	ListView recordEditView;
	RecordLogAdapter adapter;
	SetEntryPopup setEntryPopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_recordview);
		recordId = getIntent().getIntExtra(ExtraKeys.recordIdKey, 0);
		int[] ids = getIntent().getIntArrayExtra(ExtraKeys.recordIdListKey);
		if (ids != null) {
			for (int id : ids) {
				recordList.add(id);
			}
		}
		imageView = (ImageView) findViewById(R.id.recordview_image);
		videoView = (VideoView) findViewById(R.id.recordview_video);
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnTouchListener(new VideoTouchListener(this));
		musclesView = new ExercisePopup(this);
		setEntryPopup = new SetEntryPopup(this);
		RecordViewClickListener clickListener = new RecordViewClickListener(this);
		musclesButton = (Button) findViewById(R.id.recordview_action_tv4);
		detailButton = (Button) findViewById(R.id.recordview_action_tv1);
		editButton = (Button) findViewById(R.id.recordview_action_tv2);
		deleteButton = (Button) findViewById(R.id.recordview_action_tv3);
		shareButton = (Button) findViewById(R.id.recordview_action_tv5);
		logButton = (Button) findViewById(R.id.recordview_log);
		for (Button button : new Button[] { musclesButton, detailButton, editButton, deleteButton, shareButton, logButton }) {
			button.setOnClickListener(clickListener);
		}
		summaryView = (TextView) findViewById(R.id.recordview_summary);
		detailView = (TextView) findViewById(R.id.recordview_detail);
		repeatText = (TextView) findViewById(R.id.recordview_repeat);
		weightText = (TextView) findViewById(R.id.recordview_weight);
		lbButton = (RadioButton) findViewById(R.id.recordview_lb);
		for (int i = 0; i <= 300; i++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("repeatdata", i);
			row.put("weightdata", i);
			rowData.add(row);
		}
		RecordScrollListener scrollListener = new RecordScrollListener(this);
		RecordItemClickListener itemListener = new RecordItemClickListener(this);
		repeatList = (ListView) findViewById(R.id.recordview_repeat_list);
		repeatList.setAdapter(new SimpleAdapter(this, rowData, R.layout.item_recordview_picker, new String[] { "repeatdata" }, new int[] { R.id.item_recordview_picker_text }));
		repeatList.setOnScrollListener(scrollListener);
		repeatList.setOnItemClickListener(itemListener);
		weightList = (ListView) findViewById(R.id.recordview_weight_list);
		weightList.setAdapter(new SimpleAdapter(this, rowData, R.layout.item_recordview_picker, new String[] { "weightdata" }, new int[] { R.id.item_recordview_picker_text }));
		weightList.setOnScrollListener(scrollListener);
		weightList.setOnItemClickListener(itemListener);
		recordEditView = (ListView) findViewById(R.id.recordview_log_list);
		recordEditView.setOnItemClickListener(itemListener);
		BaseApplication.eventBus.register(this);
		showRecord();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseApplication.eventBus.unregister(this);
	}

	/**
	 * Shows record recordId; the repeat picker starts at its target.
	 */
	void showRecord() {
		record = RecordDao.getRecordById(this, recordId);
		if (record == null) {
			ToastUtils.showToast("加载失败");
			finish();
			return;
		}
		getSupportActionBar().setTitle(record.getName());
		summaryView.setText(getString(R.string.records_targets, record.getSetCount(), StringUtils.formatWithUnit(this, record.getLogs(), record.getType())));
		detailView.setText(record.getTips());
		int target = Math.max(record.getTargetRepeat(), Math.max(record.getTargetTime(), record.getTargetDistance()));
		repeatList.setSelection(target);
		repeatText.setText(String.valueOf(target));
		showLogs();
		new ExerciseImageLoader(this).execute();
	}

	void showLogs() {
		LogBean log = LogDao.findLatestLogByCode(this, record.getCode(), false);
		String[] lines = new String[0];
		int wtype = ExerciseData.zeroIndex;
		if (log != null && log.getLogs() != null) {
			lines = log.getLogs().split(ExerciseData.listSeparator);
			wtype = log.getWType();
		}
		adapter = new RecordLogAdapter(this, lines, record.getType(), wtype);
		recordEditView.setAdapter(adapter);
	}

	/**
	 * Adds "weight x repeats" to today's log of this exercise (a new logsdata row for the first
	 * set of the day), in kg or lb, then starts the rest timer with the sets done today.
	 */
	void onLogAction() {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String set = weightText.getText() + ExerciseData.multiplySign + repeatText.getText();
		String logs = LogDao.findLogsByCodeAndDate(this, record.getCode(), today);
		ContentValues values = new ContentValues();
		values.put("wtype", lbButton.isChecked() ? ExerciseData.oneIndex : ExerciseData.zeroIndex);
		if (logs == null) {
			logs = set;
			values.put("dayid", record.getDayId());
			values.put("excode", record.getCode());
			values.put("exname", record.getName());
			values.put("extype", record.getType());
			values.put("mydate", today);
			values.put("logs", logs);
			getContentResolver().insert(RoutineUris.logsdataUri, values);
		} else {
			logs = logs + ExerciseData.listSeparator + set;
			values.put("logs", logs);
			getContentResolver().update(RoutineUris.logsdataUri, values, "excode =? and mydate =? ", new String[] { record.getCode(), today });
		}
		showLogs();
		// The day's list updates its ticks.
		BaseApplication.eventBus.post(new MyEvent(212));
		int[] ids = new int[recordList.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = recordList.get(i);
		}
		Intent intent = new Intent(this, RestTimer.class);
		intent.putExtra(ExtraKeys.setDoneKey, logs.split(ExerciseData.listSeparator).length);
		intent.putExtra(ExtraKeys.setGoalKey, record.getSetCount());
		intent.putExtra(ExtraKeys.recordIdKey, recordId);
		intent.putExtra(ExtraKeys.recordIdListKey, ids);
		startActivityForResult(intent, RequestCodes.restTimerRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The rest timer's results: 1, another exercise follows; 2, that was the day's last.
		if (resultCode == 1) {
			recordId = recordList.get(recordList.indexOf(recordId) + 1);
			showRecord();
		} else if (resultCode == 2) {
			finish();
		}
	}

	/** 240: a log was edited. */
	public void onEvent(MyEvent event) {
		if (event.getEventKey() == 240) {
			showLogs();
		}
	}

	/**
	 * Edits the per-set targets in the set entry popup; onSetsChanged saves them.
	 */
	static void onEditAction(RecordViewActivity activity) {
		SetEntryPopup entryPopup = activity.setEntryPopup;
		entryPopup.dismissPopup();
		entryPopup.repeatTarget = activity.record.getTargetRepeat();
		entryPopup.timeTarget = activity.record.getTargetTime();
		entryPopup.distanceTarget = activity.record.getTargetDistance();
		entryPopup.setValues = new int[5];
		String[] strs = activity.record.getLogs().split(ExerciseData.listSeparator);
		for (int i = 0; i < strs.length && i < entryPopup.setValues.length; i++) {
			if (StringUtils.isDigits(strs[i])) {
				entryPopup.setValues[i] = Integer.valueOf(strs[i]);
			}
		}
		entryPopup.showPopup(activity.record.getName());
		entryPopup.popup.showAtLocation((View) activity.findViewById(R.id.recordview_action_tv4), Gravity.BOTTOM, 0, 0);
		entryPopup.callback = activity;
	}

	/**
	 * The non-zero sets become the record's targets and set count.
	 */
	@Override
	public void onSetsChanged(int[] setValues) {
		String logs = "";
		int sets = 0;
		for (int value : setValues) {
			if (value > 0) {
				logs = logs + (sets > 0 ? ExerciseData.listSeparator : "") + value;
				sets++;
			}
		}
		ContentValues values = new ContentValues();
		values.put("logs", logs);
		values.put("setcount", sets);
		getContentResolver().update(RoutineUris.recordsUri, values, "_id =? ", new String[] { String.valueOf(recordId) });
		BaseApplication.eventBus.post(new MyEvent(212));
		showRecord();
	}

	/**
	 * Asks, then deletes the record from its day and closes.
	 */
	static void onDeleteAction(final RecordViewActivity activity) {
		final ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.title = "提示";
		dialog.message = "确定要删除记录：" + activity.record.getName() + "？";
		dialog.setConfirmButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Result<Integer> result = new Result<Integer>();
				result.code = RecordDao.deleteRecord(activity, activity.recordId) ? 1 : 0;
				result.data = activity.recordList.indexOf(activity.recordId);
				dialog.dialog.cancel();
				new DeleteResultCallback(activity).onResult(result);
				if (result.code == 1) {
					BaseApplication.eventBus.post(new MyEvent(212));
					BaseApplication.eventBus.post(new MyEvent(202));
					activity.finish();
				}
			}
		});
		dialog.setCancelButton("取消", null);
		dialog.fillContent();
	}

	static void onShareAction(RecordViewActivity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.records_share, activity.record.getName(), activity.summaryView.getText()));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.records_share_title)));
	}
}
