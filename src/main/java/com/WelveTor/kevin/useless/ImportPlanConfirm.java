/*
 * Confirms the import of one plan file whose path arrives in the "file" extra. onCreate builds a
 * PlanImporter for that path, reads the first row of its sheet 2 into a PlanBean and prefills the
 * name, tips, level, goal and equipment fields, closing with a toast when the path or the row is
 * missing. Both buttons share one ImportPlanConfirmClickListener, and onButtonClick tells them
 * apart by comparing the clicked view with saveButton and backButton. A valid name is stored on
 * the importer and handed to an ImportTask thread.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.export.PlanImporter;
import com.WelveTor.kevin.export.ImportTask;

import java.util.List;
import java.util.Map;

/**
 * @Describe 导入计划确认
 */
public class ImportPlanConfirm extends Activity {
	/** 标题 */
	private TextView titleView;
	/** 返回按钮 */
	Button backButton;
	/** 保存按钮 */
	Button saveButton;
	
	/** 名称 */
	EditText nameEdit;
	/** 详情 */
	private EditText descriptionEdit;
	
	/** 计划保存类 */
	PlanImporter planStore;
	
	/** 等级 */
	private TextView levelView;
	/** 目标 */
	private TextView goalView;
	/** 器材 */
	private TextView equipmentView;
	
	/** 监听器 */
    private View.OnClickListener clickListener;
	
	
	/**
	 * 保存与返回按钮的点击处理
	 */
	static void onButtonClick(ImportPlanConfirm confirm, View view) {
		// Save only goes ahead for a non-empty name not already in PlansDao. Otherwise a toast is
		// shown and the screen stays open.
		if (view.equals(confirm.saveButton)) {
			boolean valid;
			if (confirm.nameEdit.getText().toString().equals("")) {
				Toast.makeText(confirm, "请输入计划名称", Toast.LENGTH_SHORT).show();
				valid = false;
			} else if (PlansDao.planNameExists(confirm, confirm.nameEdit.getText().toString())) {
				Toast.makeText(confirm, "该计划名称已经存在\n请输入一个新的计划名称", Toast.LENGTH_SHORT).show();
				valid = false;
			} else {
				valid = true;
			}
			if (valid) {
				PlanImporter importer = confirm.planStore;
				// The edited name, not the one read from the file, is stored on the importer and
				// passed to the task.
				String name = importer.planName = confirm.nameEdit.getText().toString();
				// The import runs on its own thread; the success toast and finish follow at once
				// without waiting for it to end.
				new ImportTask(importer, name).start();
				Toast.makeText(confirm.getApplicationContext(), "导入成功", Toast.LENGTH_SHORT).show();
				confirm.finish();
			}
		} else if (view.equals(confirm.backButton)) {
			confirm.finish();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plan_importplan_confirm);
		
		//取得 文件
		filePath = getIntent().getStringExtra("file");
        // A null or empty path stops here, before any view lookup or listener setup.
        if(filePath==null||filePath.equals("")){
        	Toast.makeText(this, "读取文件失败。", Toast.LENGTH_SHORT).show();
        	this.finish();
        	return;
        }
		
		// planStore must exist before the save button can be clicked, because onButtonClick reads
		// it.
		planStore=new PlanImporter(this,filePath);
		
		clickListener=new ImportPlanConfirmClickListener(this);
		
		//标题
		titleView=(TextView)findViewById(R.id.title);
		
		//名称
		nameEdit=(EditText)findViewById(R.id.name);
		//详情
		descriptionEdit=(EditText)findViewById(R.id.description);
		
		//保存
		saveButton=(Button)findViewById(R.id.save);
		saveButton.setOnClickListener(clickListener);
		backButton=(Button)findViewById(R.id.back);
		backButton.setOnClickListener(clickListener);
		
		levelView=(TextView)findViewById(R.id.level);
		goalView=(TextView)findViewById(R.id.goal);
		equipmentView=(TextView)findViewById(R.id.equipment);
		
		PlanBean planBean=null;
		// Only the first row of sheet 2 is used; an empty result leaves planBean null, and the
		// screen closes below.
		List<Map<String,Object>> resultInfo=planStore.reader.readSheet(2);
		if(resultInfo.size()>0){
			Map<String,Object> map=resultInfo.get(0);
			planBean=new PlanBean();
			// Each column is read by key and converted from its string form; a missing key or
			// non-numeric text makes these conversions throw.
			planBean.setName(map.get("name").toString());
			planBean.setLevel(Integer.valueOf(map.get("level").toString()));
			planBean.setGoal(Integer.valueOf(map.get("goal").toString()));
			planBean.setEquipment(Integer.valueOf(map.get("equipment").toString()));
			// The place value comes from the column keyed expart.
			planBean.setPlace(Integer.valueOf(map.get("expart").toString()));
			planBean.setDayCount(Integer.valueOf(map.get("daycount").toString()));
			planBean.setIsUser(Integer.valueOf(map.get("isuser").toString()));
			planBean.setDuration(Integer.valueOf(map.get("duration").toString()));
			planBean.setDifficulty(Integer.valueOf(map.get("difficulty").toString()));
			// starttime is parsed as a long, unlike the other numeric columns.
			planBean.setStarttime(Long.valueOf(map.get("starttime").toString()));
			planBean.setRegistered(Integer.valueOf(map.get("registered").toString()));
			planBean.setBackup1(map.get("backup1").toString());
			planBean.setBackup2(map.get("backup2").toString());
			planBean.setBackup3(map.get("backup3").toString());
			
			planBean.setTips(map.get("tips").toString());
		}
		
		if(planBean==null){
			Toast.makeText(this, "读取文件失败。", Toast.LENGTH_SHORT).show();
			this.finish();
			return;
		}
		titleView.setText("确认导入计划");
		nameEdit.setText(planBean.getName());
		descriptionEdit.setText(planBean.getTips());
		
		// Level, goal and equipment are shown as their raw integer codes.
		levelView.setText(planBean.getLevel()+"");
        goalView.setText(planBean.getGoal()+"");
        equipmentView.setText(planBean.getEquipment()+"");
		
	}
    
	
	
    /**
     * Set in onCreate from the intent extra; null until then.
     */
    private String filePath=null;
   
}
