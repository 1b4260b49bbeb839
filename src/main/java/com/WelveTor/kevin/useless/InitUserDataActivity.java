/*
 * Collects height and weight as whole numbers, plus a level and a goal choice, and on save prints
 * the body mass index to standard output. Two text watchers parse each field on every edit into
 * heightValue and weightValue, falling back to 0, so printBmi uses those cached numbers for its
 * arithmetic. The spinners record their selected positions. The action bar's home button closes
 * the screen.
 */
package com.WelveTor.kevin.useless;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.util.SimpleNameCache;

public class InitUserDataActivity extends BaseActivity {

	
	
	private Button saveButton;
	
	
	private Spinner levelSpinner;
	private Spinner goalSpinner;
	/**
	 * Latest parsed values and spinner positions. Per printBmi's comment, height is in centimetres
	 * and weight in kilograms.
	 */
	int selectedLevel=0;
	int heightValue=0;
	int weightValue=0;
	int goalValue=0;
	
	EditText heightEdit;
	EditText weightEdit;
	
	private View.OnClickListener saveClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Comparing references is enough here, because in the shown code this listener is
			// attached only to saveButton.
			if (v==saveButton){
				printBmi();
			}
		}
	};
	
	private TextWatcher heightWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Runs on every text change. Empty text, non-numeric text or a number too large for an
			// int sets the value to 0.
			try {
				heightValue=Integer.parseInt(s.toString());
			} catch (NumberFormatException e) {
				heightValue=0;
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
			
		}
	};

	private TextWatcher weightWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				weightValue=Integer.parseInt(s.toString());
			} catch (NumberFormatException e) {
				weightValue=0;
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
			
		}
	};

	/**
	 * 根据输入的身高(cm)和体重(kg)输出BMI
	 */
	final void printBmi() {
		// The raw field text is logged next to the cached values that the calculation uses.
		String heightString=heightEdit.getText().toString();
		String weightString=weightEdit.getText().toString();
		SimpleNameCache.log(heightString+"  -   "+weightString);
		int height=heightValue;
		int weight=weightValue;
		System.out.println("s:"+height+" w:"+weight);
		// Height is converted to metres and the weight is divided by it twice: 170 cm and 65 kg
		// give 65/1.7/1.7 ≈ 22.5. With a height of 0, the float division gives Infinity or NaN
		// rather than throwing.
		System.out.println("bmi:"+weight/(height/100.0f)/(height/100.0f));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.init_userdata);
		// Turns on the up arrow, which onOptionsItemSelected handles as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
	    getSupportActionBar().setIcon(R.drawable.icon_title_logo); 
		
	    saveButton=(Button) findViewById(R.id.save);
	    saveButton.setOnClickListener(saveClickListener);
	    
	    heightEdit=(EditText) findViewById(R.id.et_height);
	    heightEdit.addTextChangedListener(heightWatcher);
	    
	    weightEdit=(EditText) findViewById(R.id.et_weight);
	    weightEdit.addTextChangedListener(weightWatcher);
	    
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
						selectedLevel=position;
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
		// The goal spinner starts on its second entry rather than the first.
		goalSpinner.setSelection(1);
		goalSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						goalValue=position;
						
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:        

			finish();

			break;
		default:
			break;

		}
		// Home finishes the screen, and every item, home included, is still passed to the
		// superclass handler.
		return super.onOptionsItemSelected(item);
		
	}
}
