/*
 * Edits the name and weekday of an existing day. onCreate reads the plan and day ids from the
 * intent, loads the day through DayDao and fills the form, keeping the stored values in
 * originalName and originalDayOfWeek. Save repeats AddDayActivity's duplicate checks but lets a
 * match pass when it equals the day's own stored value. It then writes a DayBean with the existing
 * id and posts event 202 so DayListsActivity reloads.
 */
package com.WelveTor.kevin.plan;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.ToastUtils;

public class EditDayActivity extends BaseActivity {

    private EditText nameInput;
    /**
     * Weekday index used on save. Like AddDayActivity's field, it is package-visible and not
     * written in this class.
     */
    int dayOfWeek = 0;
    private String originalName;
    private int originalDayOfWeek = 0;
    private Spinner daySpinner;
    private int planId = 0;
    private int dayId = 0;
    private String[] weekdayNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_day_activity);

        getSupportActionBar().setTitle(getString(R.string.plan_edit_day));

        weekdayNames = getResources().getStringArray(R.array.weekday_begin_monday);

        planId = getIntent().getIntExtra(ExtraKeys.planIdKey, 0);
        dayId = getIntent().getIntExtra(ExtraKeys.dayIdKey, 0);

        nameInput = (EditText) findViewById(R.id.name);

        final ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, weekdayNames);
        dayAdapter.setDropDownViewResource(R.layout.view_spinner_dropdown);
        daySpinner = (Spinner) findViewById(R.id.day_sp);
        daySpinner.setAdapter(dayAdapter);
        daySpinner.setOnItemSelectedListener(new EditDaySpinnerListener(EditDayActivity.this));

        // A missing day ends the activity and returns early, so onCreate never reads originalName
        // from a null day.
        DayBean day = DayDao.findById(EditDayActivity.this, dayId);
        if (day == null) {
            Toast.makeText(getApplicationContext(), "读取日程信息出错", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        originalName = day.getName();
        nameInput.setHint("");
        // The field shows the trimmed name while originalName keeps the stored text. A name stored
        // as "Legs " shows as "Legs", and saving it unchanged compares "Legs" with "Legs ", so the
        // duplicate-name exemption does not apply.
        nameInput.setText(originalName.trim());

        originalDayOfWeek = day.getDayOfWeek();
        // The stored weekday is used as a spinner position, so it must lie within weekdayNames.
        daySpinner.setSelection(originalDayOfWeek);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem addItem;
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.save, menu);
        addItem = menu.findItem(R.id.menu_save);
        MenuItemCompat.setShowAsAction(addItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                boolean valid = true;
                String eMsg = null;

                String name = nameInput.getText().toString();
                if (name.equals("")) {
                    eMsg = "请输入名称";
                    valid = false;
                }
                // The day's own row always matches its own name, so this check fails only when the
                // name was changed to one another day in the plan already uses. For example,
                // saving without renaming passes, but renaming to a sibling day's name fails.
                if (DayDao.existsByPlanAndName(EditDayActivity.this, planId, name)
                        && !originalName.equals(name)) {
                    eMsg = "该计划下已经有“" + name + "”的日程。\n请换一个新的名称吧！。";
                    valid = false;
                }
                if (DayDao.existsByPlanAndWeekday(EditDayActivity.this, planId, dayOfWeek)
                        && originalDayOfWeek != dayOfWeek) {
                    eMsg = "该计划下已经有“" + weekdayNames[dayOfWeek] + "”的日程。\n请选择另外一天。";
                    valid = false;
                }

                if (!valid) {
                    ToastUtils.showToast(eMsg);
                } else {
                    DayBean day = new DayBean();
                    // Reusing dayId ties this save to the loaded day rather than adding a new one.
                    day.setId(dayId);
                    day.setName(nameInput.getText().toString());
                    day.setDayOfWeek(dayOfWeek);
                    DayDao.save(EditDayActivity.this, day);

                    ToastUtils.showToast("修改成功");
                    // Same key AddDayActivity posts, so DayListsActivity reloads after an edit as
                    // it does after an add.
                    MyEvent event = new MyEvent(202);
                    BaseApplication.eventBus.post(event);
                    finish();
                }

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
