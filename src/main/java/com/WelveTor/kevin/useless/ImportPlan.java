/*
 * Browses the file system for plan files to import, starting in AppPaths.planFilesDir when that
 * directory exists. showFiles turns an array of File entries into rows with a folder or document
 * icon, the name and the modification time, and shows currentDir's canonical path above the list.
 * The item-click, parent-directory and close listeners are constructed with this activity.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.AppPaths;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 导入训练计划Activity
 */
public class ImportPlan extends Activity {
	/** 标题 */
	private TextView titleView;
	/** 路径 */
	private TextView pathView;
	/** 返回按钮 */
	private Button backButton;
	/** 列表 */
	private ListView listView;
	/** 返回上级目录 */
	private Button parentButton;
	
	/** 显示当前的目录 */
	File currentDir;
	/** 显示当前目录下的内容  */
    File currentFiles[];
    
    
    /**
     * 显示文件目录
     * @param files
     */
    final void showFiles(File[] files){
    	//文件名  
    	List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();  
    	// A null files, as File.listFiles returns when the path is not a readable directory,
    	// shows an empty list.
    	for (int i = 0; files != null && i < files.length; i ++) {  
			// Each row map uses the keys filename, icon and modify, which the SimpleAdapter below
			// binds to the name, picture and time views in that order.
			Map<String, Object> listItem = new HashMap<String, Object>();  
			if(files[i].isDirectory())  
				listItem.put("icon",R.drawable.ic_folder);//文件夹图标  
			else  
				listItem.put("icon", R.drawable.ic_doc);//文件图标  
				
			listItem.put("filename", files[i].getName());    
			long lastModified=files[i].lastModified();  
			// Renders lastModified in local time as year-month-day and 24-hour time;
			// File.lastModified gives 0 for a missing file, which formats as the epoch.
			SimpleDateFormat formatDate=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  				
		    System.out.println(formatDate.format(new Date(lastModified)));   	
			listItem.put("modify", "修改日期："+formatDate.format(new Date(lastModified)));   			
			listItems.add(listItem);  
		}
    	SimpleAdapter adapterForItem = new SimpleAdapter(this,listItems,  
					R.layout.plan_importplan_item,   
						new String[]{"filename","icon","modify"},  
							new int[]{R.id.name,R.id.picture,R.id.time});  
		listView.setAdapter(adapterForItem);
    	 try {
			// currentDir must be set before this call; if it is null or its canonical path cannot
			// be resolved, the exception is printed and the path text stays as it was.
			pathView.setText(""+currentDir.getCanonicalPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plan_importplan);
		
		//路径
		pathView=(TextView)findViewById(R.id.path_tv);
		//标题
		titleView=(TextView)findViewById(R.id.title);
		titleView.setText("导入计划");
		//返回
		backButton=(Button)findViewById(R.id.back);
		backButton.setOnClickListener(new ImportPlanCloseListener(this));
		//列表
		listView=(ListView)findViewById(R.id.listview);
		listView.setOnItemClickListener(new ImportPlanFileClickListener(this));
		listView.setCacheColorHint(0);
		
		//上级目录
		parentButton=(Button)findViewById(R.id.parent_button);
		parentButton.setOnClickListener(new ImportPlanParentDirListener(this));
		
		//默认配置目录
		File mFile=new File(AppPaths.planFilesDir);
		// If the default directory is missing, no list adapter is set and currentDir stays null.
		if(mFile.exists()){
			//赋值
			this.currentDir=mFile;
        	currentFiles=mFile.listFiles();
        	showFiles(currentFiles);
		}

	}
}
