/*
 * Opens ExercisesView for a tapped exercise row. It finds the ListView on the activity's current
 * page and takes the ExercisesBean at the tapped position from that list's ExercisesAdapter. It
 * then sends the table name, code, muscle group, position, id and the whole list as intent extras,
 * under the keys ExercisesView.onCreate reads.
 */
package com.WelveTor.kevin.exercise;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.ExercisesAdapter;
import com.WelveTor.kevin.data.ExercisesBean;

import java.util.ArrayList;
import java.util.List;

final class ExercisesItemClickListener implements AdapterView.OnItemClickListener{
	final ExercisesListViewPaper paperActivity;
	
	ExercisesItemClickListener(ExercisesListViewPaper paper){
		paperActivity = paper;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list comes from pageViews at currentPage rather than from parent, and it is stored
		// back into the activity's listView field.
		View pageView = paperActivity.pageViews.get(paperActivity.currentPage);
		paperActivity.listView = (ListView) pageView.findViewById(R.id.listview);
		if (paperActivity.listView == null){
			return;
		}
		else{
			ExercisesAdapter adapter = (ExercisesAdapter)paperActivity.listView.getAdapter();
			if (adapter != null){
				List<ExercisesBean> exercises = adapter.exercises;
				// position is the clicked row and must fall within the adapter's list.
				if (exercises != null && exercises.size() > position){
					ExercisesBean ex = exercises.get(position);
					if (ex != null){
						//创建数据传输对象
						Intent intent = new Intent();
						intent.putExtra("tableName", paperActivity.tableName);
						intent.putExtra("videoCode", ex.getCode());
						//添加肌肉群信息
						intent.putExtra("muscle", ex.getMuscles());
						intent.putExtra("position", position);
						intent.putExtra("_id", ex.getID());
						// Sending the full list lets ExercisesView step to the previous and next
						// exercises without another query.
						intent.putParcelableArrayListExtra("exList", (ArrayList) exercises);												
						//启动动作详情Activity
						intent.setClass(paperActivity, ExercisesView.class);
						paperActivity.startActivity(intent);
					}					
				}
				
			}
		}		
	}

}
