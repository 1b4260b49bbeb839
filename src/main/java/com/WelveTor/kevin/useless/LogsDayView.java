/*
 * Shows one training day, identified by a day id from the intent, with two buttons: one opens a
 * screen to add records to that day, the other opens a screen listing its records. Both buttons
 * pass the same day id on. onResume chooses between the list and an info text; the list appears
 * only when its adapter exists and has items.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.RecordListAdapter;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.plan.AddRecordsActivity;
import com.WelveTor.kevin.plan.RecordListsActivity;

/**
 * 显示某一天训练项目及纪录
 */
public class LogsDayView extends Activity{
	/**
	 * Stays 0 when the intent has no day id extra.
	 */
	private int dayId=0;
	
	private ListView dayListView;
	private RecordListAdapter dayListAdapter;
	
	private TextView infoText;
	
	private Button addButton;
	private Button deleteButton;
	
	private String sourceTag;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logs_dayview);
		
		dayId=getIntent().getIntExtra(ExtraKeys.dayIdKey, 0);
		sourceTag=getIntent().getStringExtra(ExtraKeys.dayNameKey);
		
		System.out.println("ddd:"+dayId);
		
		dayListView=(ListView)findViewById(R.id.lv);
		// A transparent cache colour hint stops the list from drawing a solid background while it
		// scrolls.
		dayListView.setCacheColorHint(0);
		dayListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
			}
		});
		
		infoText=(TextView) findViewById(R.id.info);
		
		addButton=(Button) findViewById(R.id.add);
		addButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LogsDayView.this, AddRecordsActivity.class);
				intent.putExtra(ExtraKeys.dayIdKey, dayId);				
				startActivity(intent);
				
			}
		});
		deleteButton=(Button) findViewById(R.id.dele);
		deleteButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LogsDayView.this, RecordListsActivity.class);
				intent.putExtra(ExtraKeys.dayIdKey, dayId);				
				startActivity(intent);
				
			}
		});
		
	} 
	
	@Override
	public void onPause(){
		super.onPause();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the adapter when one is set, so changes made in the opened screens show on
		// return.
		if (dayListAdapter!=null){
			dayListAdapter.notifyDataSetChanged();
		}
		
		
		
		// A null adapter counts as empty, so in that case the info text is shown instead of the
		// list.
		if (dayListAdapter==null||dayListAdapter.getCount()==0){
			dayListView.setVisibility(View.GONE);
			infoText.setVisibility(View.VISIBLE);			
		}else{
			dayListView.setVisibility(View.VISIBLE);
			infoText.setVisibility(View.GONE);
		}
		
	}

}
