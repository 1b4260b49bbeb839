/*
 * Lets the user set a target set count and a repetition count for the plan whose id arrives in the
 * intent, then writes that pair to every day of that plan. onCreate reads the plan id, builds the
 * shared click listener and then calls initLogic. initLogic binds the views, wires both spinners
 * to updateTips and selects the plan's stored level and goal, so the number fields start with
 * suggested values. Saving stores the plan id as the current plan, sends an ordered broadcast, and
 * closes the screen only after the targets are written.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.f.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 初始化计划activity
 */
public class InitPlan extends Activity{
	
	/**
	 * Plan being initialised; it stays 0 when the intent has no plan id extra.
	 */
	int planId=0;
	private TextView titleText;
	private TextView nameText;
	private TextView descriptionText;
	EditText setNumberEdit;
	EditText repeatNumberEdit;
	TextView setTipsText;
	TextView repeatTipsText;
	private LinearLayout descriptionLayout;
	Button saveButton;
	Button backButton;
	
	View.OnClickListener clickListener;
	
	private Spinner levelSpinner;
	private Spinner goalSpinner;
	/**
	 * Spinner positions that updateTips reads; both stay 0 until a spinner reports a selection.
	 */
	int levelIndex=0;
	int goalIndex=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plan_init_plan);
		this.planId=getIntent().getIntExtra(ExtraKeys.planIdKey, 0);		
		
		 // The listener is assigned before initLogic runs, because initLogic passes it to
		 // setOnClickListener; if the order were swapped, both buttons would get a null listener
		 // and do nothing.
		 clickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 boolean saved=false;
				 if(v.equals(saveButton)){
					 int id=planId;
					 // The plan id is saved and the broadcast sent before any input is checked, so
					 // both happen even when a prompt is shown and nothing is written.
					 PreferenceHelper.savePlanId(InitPlan.this, id);
					 Intent intent=new Intent();
					 intent.setAction("jianshenba.net.routine");
					 sendOrderedBroadcast(intent, null);
					 ArrayList<DayBean> days=DayDao.listByPlan(InitPlan.this, id);
					 if(days==null){
						 System.out.println("this plan has no day!");
					 }else{
						 String setString=setNumberEdit.getText().toString();
						 String repeatString=repeatNumberEdit.getText().toString();
						 // The repeat field is checked only once the set field is non-empty, so an
						 // empty set field is always reported first.
						 if(setString.equals("")){
							 Toast.makeText(InitPlan.this, "请输入组数", Toast.LENGTH_LONG).show();
						 }else if(!repeatString.equals("")){
							 // Each day of the plan gets the same pair; for example, entering 3
							 // and 10 writes 3 sets of 10 for every day returned by listByPlan.
							 int setNumb=Integer.valueOf(setString);
							 int repeatNumb=Integer.valueOf(repeatString);
							 for(DayBean day:days){
								 System.out.println(day.getName());
								 RecordDao.updateTargets(InitPlan.this, day.getId(), setNumb, repeatNumb);
							 }
							 Toast.makeText(InitPlan.this, "设置成功", Toast.LENGTH_LONG).show();
							 saved=true;
						 }else{
							 Toast.makeText(InitPlan.this, "请输入RM值", Toast.LENGTH_LONG).show();
						 }
					 }
					 // Only a successful write closes the screen; after a prompt, or when the plan
					 // has no days, the user stays here.
					 if(saved){
						 finish();
					 }
				 }else if(v.equals(backButton)){
					 finish();
				 }
				 
			}
		};
		
		initLogic();
	}

	/**
	 * 根据所选级别和目标填入建议的组数、RM值及提示
	 */
	final void updateTips() {
		// Level position picks the set count (0→3, 1→4, 2→5) and goal position picks the repeat
		// count (0→4, 1→10, 2→20), each with a matching hint. Any other position leaves that field
		// unchanged. Because this runs on every spinner selection, it overwrites whatever the user
		// typed.
		if(levelIndex==0){
			setNumberEdit.setText("3");
			setTipsText.setText("提示：初级计划建议每个动作3组。或者根据个人情况修改。");
		}else if(levelIndex==1){
			setNumberEdit.setText("4");
			setTipsText.setText("提示：中级计划建议每个动作4-5组。或者根据个人情况修改。");
		}else if(levelIndex==2){
			setNumberEdit.setText("5");
			setTipsText.setText("提示：高级计划建议每个动作5组或更多。或者根据个人情况修改。");
		}
		if(goalIndex==0){
			repeatNumberEdit.setText("4");
			repeatTipsText.setText("提示：RM(一组最大重复次数,简单理解为每组次数),建议1-4RM有利于增长力量。");
		}else if(goalIndex==1){
			repeatNumberEdit.setText("10");
			repeatTipsText.setText("提示：RM(一组最大重复次数,简单理解为每组次数),建议8-12RM有利于增加肌肉。");
		}else if(goalIndex==2){
			repeatNumberEdit.setText("20");
			repeatTipsText.setText("提示：RM(一组最大重复次数,简单理解为每组次数),建议15-20RM有利于发达小肌肉群和增加肌肉线条弹性。");
		}
	}

	/**
	 * Binds the views and listeners first, then loads the plan into them. It relies on
	 * clickListener already being set.
	 */
	private void initLogic() {	
		titleText = (TextView) findViewById(R.id.title);
		nameText = (TextView) findViewById(R.id.name);
		descriptionText = (TextView) findViewById(R.id.description);
		descriptionLayout=(LinearLayout) findViewById(R.id.description_layout);
		setNumberEdit=(EditText) findViewById(R.id.set_number);
		repeatNumberEdit=(EditText)findViewById(R.id.repeat_number);
		setTipsText=(TextView) findViewById(R.id.set_tips);
		repeatTipsText=(TextView) findViewById(R.id.repeat_tips);
			
		saveButton=(Button) findViewById(R.id.save);
		saveButton.setOnClickListener(clickListener);
		backButton=(Button)findViewById(R.id.back);
		backButton.setOnClickListener(clickListener);
		
		
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, ExerciseData.difficultyLevelNames);
		adapter1
				.setDropDownViewResource(R.layout.view_spinner_dropdown);
		levelSpinner = (Spinner) findViewById(R.id.level_sp);
		levelSpinner.setAdapter(adapter1);
		levelSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						levelIndex=position;
						updateTips();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, ExerciseData.goalNames);
		adapter2
				.setDropDownViewResource(R.layout.view_spinner_dropdown);
		goalSpinner = (Spinner) findViewById(R.id.goal_sp);
		goalSpinner.setAdapter(adapter2);
		// The goal spinner starts at position 1, which suggests 10 repetitions, before any plan
		// data is applied.
		goalSpinner.setSelection(1);
		goalSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						goalIndex=position;
						updateTips();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			
		final int id=this.planId;		
		titleText.setText("初始化计划");	
		
		// If no plan is found, the name and description keep their layout text and the spinners
		// stay at positions 0 and 1.
		PlanBean plan=PlansDao.getPlan(getApplicationContext(), id);
		if (plan!=null){
			nameText.setText(plan.getName());
			descriptionText.setText(plan.getTips());
			
			// When the plan has no tips text, the whole description block is hidden.
			if(plan.getTips()==null||(plan.getTips().equals("")))
			{
				descriptionText.setVisibility(View.GONE);
				descriptionLayout.setVisibility(View.GONE);
				
			}
			
			// The plan's stored level text is matched exactly against the same name array the
			// adapter shows. setSelection then reports the new position to onItemSelected, which
			// sets levelIndex and refills the suggested numbers.
			int tempLevelIndex=Arrays.asList(ExerciseData.difficultyLevelNames).indexOf(plan.getLevel());
			levelSpinner.setSelection(tempLevelIndex);
			
			int tempGoalIndex=Arrays.asList(ExerciseData.goalNames).indexOf(plan.getGoal());
			goalSpinner.setSelection(tempGoalIndex);
					
		}
	
		
	}
	
}
