/*
 * Edit screen for one exercise row. onCreate reads a table name and a video code from the
 * launching intent, queries that table through the exercise content provider for the row with that
 * code, and fills five text fields. Saving checks the fields and writes them back to the same row,
 * while cancel goes to a separate listener. Both the query and the update build their URI from the
 * intent's table name.
 */
package com.WelveTor.kevin.exercise;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.provider.ExerciseUris;

/**
 * 编辑动作信息，并通过ContentProvider保存到数据库。
 */
public class ExercisesEdit extends Activity {
	/**
	 * Both strings come from the launching intent: tableName picks the provider path and videoCode
	 * selects the row.
	 */
	private String tableName, videoCode;
	private EditText nameEdit, musclesEdit, readyEdit, procedureEdit, tipsEdit;
	private Button saveButton, cancelButton;

	// 校验输入后执行数据库的更新操作
	public final void saveExercise() {
		// Only the first empty field is reported, because the checks form an else-if chain. For
		// example, with name filled and muscles and tips empty, only the muscles toast shows.
		boolean valid = true;

		// 检查各项输入是否为空
		if (this.nameEdit.getText().toString().equals("")) {
			valid = false;
			Toast.makeText(this, "请输入：动作名称", Toast.LENGTH_SHORT).show();
		} else if (this.musclesEdit.getText().toString().equals("")) {
			valid = false;
			Toast.makeText(this, "请输入：锻炼肌肉名称", Toast.LENGTH_SHORT).show();
		} else if (this.readyEdit.getText().toString().equals("")) {
			valid = false;
			Toast.makeText(this, "请输入：准备动作", Toast.LENGTH_SHORT).show();
		} else if (this.procedureEdit.getText().toString().equals("")) {
			valid = false;
			Toast.makeText(this, "请输入：锻炼过程", Toast.LENGTH_SHORT).show();
		} else if (this.tipsEdit.getText().toString().equals("")) {
			valid = false;
			Toast.makeText(this, "请输入：提示信息", Toast.LENGTH_SHORT).show();
		}

		if (valid) {
			ContentValues contentValues = new ContentValues();
			contentValues.put("name", this.nameEdit.getText().toString());
			contentValues.put("muscles", this.musclesEdit.getText().toString());
			contentValues.put("ready", this.readyEdit.getText().toString());
			contentValues.put("procedure", this.procedureEdit.getText().toString());
			contentValues.put("tips", this.tipsEdit.getText().toString());
			Uri uri = Uri.parse("content://" + ExerciseUris.authority + "/" + this.tableName);
			// The screen closes right after the update without checking how many rows changed.
			this.getContentResolver().update(uri, contentValues, "code=?", new String[]{this.videoCode});
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercises_edit);
		this.tableName = this.getIntent().getStringExtra("tableName");
		this.videoCode = this.getIntent().getStringExtra("videoCode");
		this.nameEdit = (EditText) this.findViewById(R.id.et0);
		this.musclesEdit = (EditText) this.findViewById(R.id.et1);
		this.readyEdit = (EditText) this.findViewById(R.id.et2);
		this.procedureEdit = (EditText) this.findViewById(R.id.et3);
		this.tipsEdit = (EditText) this.findViewById(R.id.et4);
		this.saveButton = (Button) this.findViewById(R.id.save);
		this.saveButton.setOnClickListener(new ExercisesEditSaveListener(this));
		this.cancelButton = (Button) this.findViewById(R.id.cancel);
		this.cancelButton.setOnClickListener(new ExercisesEditCloseListener(this));
		// 获取数据库中对应的数据
		Cursor cursor = this.managedQuery(Uri.parse("content://" + ExerciseUris.authority + "/" + this.tableName), null, "code=?", new String[]{this.videoCode}, null);
		// managedQuery ties the cursor to the activity lifecycle. When no row matches, the fields
		// keep whatever the layout gives them.
		if (cursor.moveToFirst()) {
			// Columns are looked up by name, so their order in the table does not matter.
			int muscles = cursor.getColumnIndex("muscles");
			int name = cursor.getColumnIndex("name");
			int ready = cursor.getColumnIndex("ready");
			int procedure = cursor.getColumnIndex("procedure");
			int tips = cursor.getColumnIndex("tips");
			nameEdit.setText(cursor.getString(name));
			musclesEdit.setText(cursor.getString(muscles));
			readyEdit.setText(cursor.getString(ready));
			procedureEdit.setText(cursor.getString(procedure));
			tipsEdit.setText(cursor.getString(tips));
		}
	}
}
