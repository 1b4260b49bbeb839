package com.WelveTor.kevin.plan;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.ExerciseListAdapter;
import com.WelveTor.kevin.adapter.RecordSelectAdapter;
import com.WelveTor.kevin.dao.ExercisesDao;
import com.WelveTor.kevin.data.ExercisesBean;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds exercises to the day of the dayIdKey extra. Page 0 ticks exercises group by group, one group
 * per exercise table; page 1 lists the ticked ones, sets each one's per-set targets and saves them.
 */
public class AddRecordsActivity extends BaseActivity {
	int dayId = 0;
	ViewPager pager;
	ListView listView;
	ListView selectedListView;
	/** Page 1's text for an empty selection. */
	TextView emptyView;
	Button confirmButton;
	Button cancelButton;
	/** One per group, acting as a single choice. */
	List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	int selectedPosition = 0;
	/** The group keys: the exercise table names, in the order of ExerciseData.bodyPartKeys. */
	List<String> groupKeys = new ArrayList<String>();
	List<List<ExercisesBean>> exercisesPerGroup = new ArrayList<List<ExercisesBean>>();
	/** The ticks of each group's exercises, by group key. */
	Map<String, List<Boolean>> checkStates = new HashMap<String, List<Boolean>>();
	String currentKey;
	ExerciseListAdapter adapter;
	List<RecordBean> selectedRecords = new ArrayList<RecordBean>();
	RecordSelectAdapter selectedAdapter;
	SetEntryPopup setEntryPopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_records);
		dayId = getIntent().getIntExtra(ExtraKeys.dayIdKey, 0);
		setEntryPopup = new SetEntryPopup(this);
		final View[] pages = { getLayoutInflater().inflate(R.layout.add_records_view1, null),
				getLayoutInflater().inflate(R.layout.add_records_view2, null) };
		LinearLayout groupLayout = (LinearLayout) pages[0].findViewById(R.id.addrecords_groups);
		String[] groupNames = getResources().getStringArray(R.array.parts);
		for (int i = 0; i < ExerciseData.bodyPartKeys.length; i++) {
			CheckBox checkBox = new CheckBox(this);
			checkBox.setText(groupNames[i]);
			checkBox.setOnClickListener(new ExerciseCheckClickListener(this));
			groupLayout.addView(checkBox);
			checkBoxes.add(checkBox);
		}
		listView = (ListView) pages[0].findViewById(R.id.addrecords_listview);
		listView.setOnItemClickListener(new AddRecordsItemClickListener(this));
		pages[0].findViewById(R.id.addrecords_next).setOnClickListener(new NextStepClickListener(this));
		selectedListView = (ListView) pages[1].findViewById(R.id.addrecords_selected_listview);
		selectedListView.setOnItemClickListener(new RecordEditClickListener(this));
		emptyView = (TextView) pages[1].findViewById(R.id.addrecords_empty);
		confirmButton = (Button) pages[1].findViewById(R.id.save);
		cancelButton = (Button) pages[1].findViewById(R.id.addrecords_cancel);
		AddRecordsConfirmListener confirmListener = new AddRecordsConfirmListener(this);
		confirmButton.setOnClickListener(confirmListener);
		cancelButton.setOnClickListener(confirmListener);
		pager = (ViewPager) findViewById(R.id.addrecords_pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages[position]);
				return pages[position];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView(pages[position]);
			}
		});
		new RecordsLoaderTask(this).execute();
	}

	int getSelectedCount() {
		return selectedRecords.size();
	}

	/**
	 * Called before the tick of row position in the shown group flips: an unticked exercise joins
	 * selectedRecords with three sets of a default target, a ticked one leaves it.
	 */
	void triggerItemEdit(int position, boolean checked) {
		ExercisesBean exercise = exercisesPerGroup.get(selectedPosition).get(position);
		if (checked) {
			for (RecordBean record : selectedRecords) {
				if (record.getCode().equals(exercise.getCode())) {
					selectedRecords.remove(record);
					break;
				}
			}
			return;
		}
		RecordBean record = new RecordBean();
		record.setCode(exercise.getCode());
		record.setPCode(exercise.getPcode());
		record.setName(exercise.getName());
		record.setDayId(dayId);
		record.setPart(selectedPosition);
		record.setMuscles(exercise.getMuscles());
		record.setEquipment(exercise.getEquipment());
		record.setType(exercise.getType());
		record.setIsSym(exercise.getIsSym());
		record.setRestTime(exercise.getRestTime());
		record.setVideoTime(exercise.getVideoTime());
		record.setVideoDuration(exercise.getVideoDuration());
		record.setTips(exercise.getTips());
		// 10 times, 30 seconds or 100 metres a set, by the exercise's type.
		int target = 10;
		if (exercise.getType() == ExerciseData.oneCode) {
			target = 30;
			record.setTargetTime(target);
		} else if (exercise.getType() == ExerciseData.twoCode) {
			target = 100;
			record.setTargetDistance(target);
		} else {
			record.setTargetRepeat(target);
		}
		record.setSetCount(3);
		record.setLogs(StringUtils.repeatJoin(3, target));
		selectedRecords.add(record);
	}

	/**
	 * Off the UI thread: the exercises of each group (an empty list for an empty table).
	 */
	static void loadExerciseGroups(AddRecordsActivity activity) {
		for (String key : ExerciseData.bodyPartKeys) {
			List<ExercisesBean> exercises = ExercisesDao.listByEquipment(activity, key, 0);
			activity.groupKeys.add(key);
			activity.exercisesPerGroup.add(exercises == null ? new ArrayList<ExercisesBean>() : exercises);
		}
	}

	/**
	 * Off the UI thread, after loadExerciseGroups: every exercise starts unticked.
	 */
	static void initCheckStates(AddRecordsActivity activity) {
		for (int i = 0; i < activity.groupKeys.size(); i++) {
			List<Boolean> states = new ArrayList<Boolean>();
			for (int j = 0; j < activity.exercisesPerGroup.get(i).size(); j++) {
				states.add(false);
			}
			activity.checkStates.put(activity.groupKeys.get(i), states);
		}
	}
}
