package com.WelveTor.kevin.plan;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.ToastUtils;

/**
 * 编辑计划：与新建计划相同的字段，保存到已有的计划
 */
public class EditPlanActivity extends BaseActivity {

    private EditText nameInput;
    private EditText descriptionInput;

    private Spinner equipmentSpinner;// 器械
    private Spinner goalSpinner;// 目标
    private Spinner placeSpinner;// 部位
    private Spinner levelSpinner;// 难度

    private PlanBean plan;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_plan_activity);

        getSupportActionBar().setTitle(getString(R.string.plan_edit_plan));

        plan = PlansDao.getPlan(this, getIntent().getIntExtra(ExtraKeys.planIdKey, 0));
        if (plan == null) {
            ToastUtils.showToast("读取数据出错");
            finish();
            return;
        }

        nameInput = (EditText) findViewById(R.id.name);
        descriptionInput = (EditText) findViewById(R.id.description);
        nameInput.setText(plan.getName());
        descriptionInput.setText(plan.getTips());

        goalSpinner = spinner(R.id.goal_sp, ExerciseData.goalNames, plan.getGoal());
        placeSpinner = spinner(R.id.part_sp, ExerciseData.bodyPartNames, plan.getPlace());
        levelSpinner = spinner(R.id.level_sp, ExerciseData.difficultyLevelNames, plan.getLevel());
        equipmentSpinner = spinner(R.id.equipment_sp, ExerciseData.equipmentCategoryNames, plan.getEquipment());
    }

    private Spinner spinner(int id, String[] names, int selection) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(R.layout.view_spinner_dropdown);
        Spinner spinner = (Spinner) findViewById(id);
        spinner.setAdapter(adapter);
        spinner.setSelection(selection);
        return spinner;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_save), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_save) {
            String name = nameInput.getText().toString();
            // 名称未改时不查重，否则总会找到计划自己
            if (name.equals("")) {
                ToastUtils.showToast("请输入计划名称");
            } else if (!name.equals(plan.getName()) && PlansDao.planNameExists(this, name)) {
                ToastUtils.showToast("该计划名称已经存在\n请输入一个新的计划名称");
            } else {
                plan.setName(name);
                plan.setLevel(ExerciseData.difficultyIndexes[levelSpinner.getSelectedItemPosition()]);// 训练难度
                plan.setGoal(ExerciseData.goalIndexes[goalSpinner.getSelectedItemPosition()]);// 目标
                plan.setPlace(ExerciseData.bodyPartIndexes[placeSpinner.getSelectedItemPosition()]);// 训练部位
                plan.setEquipment(ExerciseData.equipmentIndexes[equipmentSpinner.getSelectedItemPosition()]);// 器械
                plan.setTips(descriptionInput.getText().toString());
                PlansDao.savePlan(getApplicationContext(), plan);

                ToastUtils.showToast("修改成功");
                BaseApplication.eventBus.post(new MyEvent(225));
                BaseApplication.eventBus.post(new MyEvent(202));
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
