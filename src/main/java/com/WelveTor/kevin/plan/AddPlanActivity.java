/*
 * Form for creating a plan from a name, free-text tips and four spinners for goal, body part,
 * difficulty and equipment, each starting at its first entry. On save the name must be non-empty
 * and not already used by another plan. The spinner positions are mapped through ExerciseData
 * index arrays to the values stored in a PlanBean. A positive id from PlansDao.savePlan opens
 * PlanInfoActivity for the new plan and posts event 225. The screen finishes after any save
 * attempt, whether it succeeded or not, but stays open when validation fails.
 */
package com.WelveTor.kevin.plan;

import android.content.Intent;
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
import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.ToastUtils;

/**
 * 新建计划
 */
public class AddPlanActivity extends BaseActivity {
    private EditText nameInput;
    private EditText descriptionInput;

    private Spinner equipmentSpinner;// 器械
    private Spinner goalSpinner;// 目标
    private Spinner placeSpinner;// 部位
    private Spinner levelSpinner;// 难度

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_plan_activity);

        getSupportActionBar().setTitle(getString(R.string.plan_add_plan));

        nameInput = (EditText) findViewById(R.id.name);
        descriptionInput = (EditText) findViewById(R.id.description);

        // Each spinner shows an ExerciseData name array, and on save its position is looked up in
        // the matching index array. Each names array and its index array must therefore line up
        // entry for entry and have the same length.
        final ArrayAdapter<String> goalAdapter = new ArrayAdapter<String>(AddPlanActivity.this,
                android.R.layout.simple_spinner_item, ExerciseData.goalNames);
        goalAdapter.setDropDownViewResource(R.layout.view_spinner_dropdown);
        goalSpinner = (Spinner) findViewById(R.id.goal_sp);
        goalSpinner.setAdapter(goalAdapter);
        goalSpinner.setSelection(0);

        final ArrayAdapter<String> placeAdapter = new ArrayAdapter<String>(AddPlanActivity.this,
                android.R.layout.simple_spinner_item, ExerciseData.bodyPartNames);
        placeAdapter.setDropDownViewResource(R.layout.view_spinner_dropdown);
        placeSpinner = (Spinner) findViewById(R.id.part_sp);
        placeSpinner.setAdapter(placeAdapter);
        placeSpinner.setSelection(0);

        final ArrayAdapter<String> levelAdapter = new ArrayAdapter<String>(AddPlanActivity.this,
                android.R.layout.simple_spinner_item, ExerciseData.difficultyLevelNames);
        levelAdapter.setDropDownViewResource(R.layout.view_spinner_dropdown);
        levelSpinner = (Spinner) findViewById(R.id.level_sp);
        levelSpinner.setAdapter(levelAdapter);
        levelSpinner.setSelection(0);

        final ArrayAdapter<String> equipmentAdapter = new ArrayAdapter<String>(
                AddPlanActivity.this, android.R.layout.simple_spinner_item,
                ExerciseData.equipmentCategoryNames);
        equipmentAdapter.setDropDownViewResource(R.layout.view_spinner_dropdown);
        equipmentSpinner = (Spinner) findViewById(R.id.equipment_sp);
        equipmentSpinner.setAdapter(equipmentAdapter);
        equipmentSpinner.setSelection(0);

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
                // Stays true only when both checks passed.
                boolean valid = true;
                // Because of the else-if, the existence query runs only for a non-empty name, and
                // at most one toast is shown per press.
                if (nameInput.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入计划名称");
                    valid = false;
                } else if (PlansDao.planNameExists(AddPlanActivity.this, nameInput.getText()
                        .toString())) {
                    ToastUtils.showToast("该计划名称已经存在\n请输入一个新的计划名称");
                    valid = false;
                }
                if (valid) {
                    PlanBean plan = new PlanBean();
                    plan.setId(0);
                    plan.setName(nameInput.getText().toString());// 用户输入的计划名称
                    // Example: if the level spinner sits on position 2, the stored level is
                    // difficultyIndexes[2], which need not be 2 itself.
                    plan.setLevel(ExerciseData.difficultyIndexes[levelSpinner
                            .getSelectedItemPosition()]);// 训练难度
                    plan.setGoal(ExerciseData.goalIndexes[goalSpinner.getSelectedItemPosition()]);// 目标
                    plan.setPlace(ExerciseData.bodyPartIndexes[placeSpinner
                            .getSelectedItemPosition()]);// 训练部位
                    plan.setEquipment(ExerciseData.equipmentIndexes[equipmentSpinner
                            .getSelectedItemPosition()]);// 器械
                    // Tips are stored exactly as typed, including empty text. DayListsActivity
                    // hides the tips line when they are blank after trimming.
                    plan.setTips(descriptionInput.getText().toString());// tips
                    // Returns the new plan's id; any value of 0 or below is treated as a failed
                    // insert.
                    int planId = PlansDao.savePlan(getApplicationContext(), plan);
                    if (planId > 0) {
                        Intent intent = new Intent();
                        intent.putExtra(ExtraKeys.planIdKey, planId);
                        intent.putExtra(ExtraKeys.typeKey, 2);
                        intent.setClass(AddPlanActivity.this, PlanInfoActivity.class);
                        startActivity(intent);

                        // Key 225 is posted after the new screen is started. DayListsActivity does
                        // not react to it, since its onEvent handles only 202.
                        MyEvent event = new MyEvent(225);
                        BaseApplication.eventBus.post(event);

                        ToastUtils.showToast("新建计划成功");
                    } else {
                        ToastUtils.showToast("新建计划失败");
                    }

                    // Runs after both success and failure, so a failed insert also closes the form
                    // and returns to the previous screen.
                    finish();

                }

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
