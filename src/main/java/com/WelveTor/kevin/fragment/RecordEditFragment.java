/*
 * Dialog for editing the sets of one saved exercise log. The log id and exercise name arrive as
 * arguments and are read in onCreateView. showLogs then splits the stored record on
 * ExerciseData.listSeparator into one row per set for LogEditAdapter. saveLogs joins the adapter's
 * rows back into one record and writes it, or deletes the log when no rows remain, then posts
 * event 240 on the application event bus. The delete, save and cancel buttons each get a listener
 * that holds this fragment.
 */
package com.WelveTor.kevin.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.LogEditAdapter;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.data.LogBean;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.SimpleNameCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordEditFragment extends DialogFragment {
	public static RecordEditFragment newInstance(int logId, String exerciseName) {
		RecordEditFragment fragment = new RecordEditFragment();
		Bundle args = new Bundle();
		args.putInt(ExtraKeys.logsIdKey, logId);
		args.putString(ExtraKeys.exerciseNameKey, exerciseName);
		fragment.setArguments(args);
		return fragment;
	}

    SimpleNameCache logger = SimpleNameCache.getInstance(RecordEditFragment.class);

	private TextView titleText;
	private ListView logListView;
	private Button deleteButton;
	private Button saveButton;
	private Button cancelButton;
    LogEditAdapter logAdapter;
    int logId =0;
    private String exerciseName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void showLogs() {
		if (!TextUtils.isEmpty(exerciseName)) {
			titleText.setText(exerciseName);
		}
        // An id of 0 or less is rejected; 0 is also the value read when the argument is missing.
        // An error toast is shown and the dialog closes.
        if (logId <= 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_loaddata), Toast.LENGTH_SHORT).show();
            dismiss();
        }else {
            log = LogDao.findLogById(getActivity(), logId);
            if (log != null) {
				String record = log.getLogs();
				if (record != null && !record.equals("")) {
					// Example: a record holding three values joined by listSeparator becomes rows
					// for sets 1, 2 and 3, each also carrying the log's getExType and getWType
					// values.
					String[] logs = record.split(ExerciseData.listSeparator);
					if (logs != null && logs.length > 0) {
						for (int i = 0; i < logs.length; i++) {
							currentItem = new HashMap<String, Object>();
							currentItem.put(ExtraKeys.setKey, i + 1);
							currentItem.put(ExtraKeys.logsTypeKey, log.getExType());
							currentItem.put(ExtraKeys.logsWtypeKey, log.getWType());
							currentItem.put(ExtraKeys.logsKey, logs[i]);
							items.add(currentItem);
						}
					}
				}
				// The adapter is built even when the record is empty, in which case the list shows
				// no rows.
				logAdapter = new LogEditAdapter(getActivity(), items);
				logListView.setAdapter(logAdapter);
			}else {
				// An id with no stored log hides the list instead of showing it empty.
				logListView.setVisibility(View.GONE);
			}
        }
	}

	// Joins the edited sets back into one record, or deletes the log when none are left.
	static void saveLogs(RecordEditFragment fragment) {
		// Without an adapter or its row list there is nothing to save, so the dialog just closes.
		if (fragment.logAdapter == null || fragment.logAdapter.records == null) {
			fragment.dismiss();
			return;
		}
		if (fragment.logAdapter.records.size() > 0) {
			// Example: rows with values "a" and "b" produce "a" + listSeparator + "b", the same
			// format showLogs splits.
			String record = "";
			for (int i = 0; i < fragment.logAdapter.records.size(); i++) {
				if (i == 0) {
					record = fragment.logAdapter.records.get(i).get(ExtraKeys.logsKey).toString();
				} else {
					record = record + ExerciseData.listSeparator
							+ fragment.logAdapter.records.get(i).get(ExtraKeys.logsKey);
				}
			}
			LogDao.updateLogs(fragment.getActivity(), fragment.logId, record);
		} else {
			LogDao.deleteLog(fragment.getActivity(), fragment.logId);
		}
		// Event code 240 is posted after either an update or a delete; no event is sent while the
		// bus is null.
		MyEvent event = new MyEvent(240);
		if (BaseApplication.eventBus != null) {
			BaseApplication.eventBus.post(event);
		}
	}

    private LogBean log;

	private Map<String, Object> currentItem = null;
	private List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.logs_record_edit, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments are read here rather than in onCreate, and they are set before showLogs
            // runs at the end of this method.
            logId = args.getInt(ExtraKeys.logsIdKey, 0);
			exerciseName = args.getString(ExtraKeys.exerciseNameKey);
			String idMessage = "logId :" + logId;
			logger.reset();
			String nameMessage = "exerciseName :" + exerciseName;
			logger.reset();
			if (!TextUtils.isEmpty(exerciseName)) {
				getDialog().setTitle(exerciseName);
			}
        } else {
            logger.reset();
        }
        titleText = (TextView) rootView.findViewById(R.id.log_edit_title);
        logListView = (ListView) rootView.findViewById(R.id.log_edit_lv);
		deleteButton = (Button) rootView.findViewById(R.id.log_edit_dele);
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		saveButton = (Button) rootView.findViewById(R.id.log_edit_save);
		saveButton.setOnClickListener(new SaveLogsClickListener(this));
		cancelButton = (Button) rootView.findViewById(R.id.log_edit_cancel);
		cancelButton.setOnClickListener(new DismissClickListener(this));

        showLogs();

        return rootView;
    }

}
