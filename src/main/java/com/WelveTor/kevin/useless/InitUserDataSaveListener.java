/*
 * On the save button, reads the height and weight text, shows both in a toast, parses them as ints
 * and prints BMI as weight divided by the square of height in metres.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.util.ToastUtils;

final class InitUserDataSaveListener implements View.OnClickListener {

	final InitUserDataActivity activity;

	InitUserDataSaveListener(InitUserDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.save) {
			String bodyHeightS = activity.heightEdit.getText().toString();
			String bodyWeightS = activity.weightEdit.getText().toString();
			ToastUtils.showToast(new StringBuilder(String.valueOf(bodyHeightS)).append("  -   ").append(bodyWeightS).toString());

			// Integer.valueOf throws NumberFormatException for empty or non-numeric text, and
			// nothing here catches it.
			int bodyHeight = Integer.valueOf(bodyHeightS);
			int bodyWeight = Integer.valueOf(bodyWeightS);

			System.out.println("s:" + bodyHeight + " w:" + bodyWeight);

			// Height 180 and weight 81 give 81 / 1.8 / 1.8 = 25.0; the 100f makes the division
			// floating point.
			System.out.println("bmi:" + bodyWeight / (bodyHeight / 100f) / (bodyHeight / 100f));
		}
	}
}
