/*
 * Collects a name and a weekday for a new day in an existing plan and saves it. The plan id
 * arrives as an intent extra. The weekday spinner is filled from a Monday-first string array, and
 * its selection listener receives this activity; dayOfWeek itself is never assigned in this class.
 * Saving runs the checks in onOptionsItemSelected, writes a DayBean through DayDao, posts event
 * 202 (the key DayListsActivity reloads on) and closes the screen.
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

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.ToastUtils;

public class AddDayActivity extends BaseActivity {

    private EditText nameInput;
    private Spinner daySpinner;
    /**
     * Index into weekdayNames, starting at 0, the first entry. The field is package-visible and
     * not written in this class, so any other value must be stored from outside it.
     */
    int dayOfWeek = 0;
    private int planId = 0;
    private String[] weekdayNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_day_activity);

        getSupportActionBar().setTitle(getString(R.string.plan_add_day));

        weekdayNames = getResources().getStringArray(R.array.weekday_begin_monday);

        // 0 is both the default for a missing extra and the value treated as invalid. finish()
        // does not return, so the rest of onCreate still runs before the activity closes.
        planId = getIntent().getIntExtra(ExtraKeys.planIdKey, 0);
        if (planId == 0) {
            ToastUtils.showToast("读取数据出错");
            finish();
        }

        nameInput = (EditText) findViewById(R.id.name);

        final ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, weekdayNames);
        dayAdapter.setDropDownViewResource(R.layout.view_spinner_dropdown);
        daySpinner = (Spinner) findViewById(R.id.day_sp);
        daySpinner.setAdapter(dayAdapter);
        daySpinner.setOnItemSelectedListener(new DaySelectListener(this));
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
                // Stays true only when every check below passed.
                boolean valid = true;
                // Each failing check overwrites eMsg, so only the last failure is shown. An empty
                // name on a weekday that is already taken reports the weekday, not the name.
                String eMsg = null;

                String name = nameInput.getText().toString();
                if (name.equals("")) {
                    eMsg = "请输入名称";
                    valid = false;
                }
                if (DayDao.existsByPlanAndName(AddDayActivity.this, planId, name)) {
                    eMsg = "该计划下已经有“" + name + "”的日程。\n请换一个新的名称吧！。";
                    valid = false;
                }
                if (DayDao.existsByPlanAndWeekday(AddDayActivity.this, planId, dayOfWeek)) {
                    // dayOfWeek indexes weekdayNames directly, so it must stay within the array's
                    // range.
                    eMsg = "该计划下已经有“" + weekdayNames[dayOfWeek] + "”的日程。\n请选择另外一天。";
                    valid = false;
                }

                if (!valid) {
                    ToastUtils.showToast(eMsg);
                } else {
                    DayBean day = new DayBean();
                    day.setId(0);
                    day.setPlanId(planId);
                    // Reads the field again rather than using name; both hold the same text at
                    // this point.
                    day.setName(nameInput.getText().toString());
                    day.setDayOfWeek(dayOfWeek);
                    DayDao.save(AddDayActivity.this, day);

                    ToastUtils.showToast("新建日程成功");

                    // Posted before finish() so that a DayListsActivity still registered on the
                    // bus reloads its list on key 202.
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
