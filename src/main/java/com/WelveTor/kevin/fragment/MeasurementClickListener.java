/*
 * Turns the height typed into TestMeasurementFragment into standard chest, waist and hip sizes in
 * centimetres, using one set of ratios when the male radio is checked and another otherwise, and
 * writes them into the three result views.
 */
package com.WelveTor.kevin.fragment;

import android.view.View;

import com.WelveTor.kevin.util.ToastUtils;

final class MeasurementClickListener implements View.OnClickListener {
	final TestMeasurementFragment owner;

	MeasurementClickListener(TestMeasurementFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		String heightText = owner.heightEt.getText().toString().trim();
		// Blank or whitespace-only input only shows a prompt to enter a height and leaves the
		// previous results on screen.
		if (heightText.equals("")) {
			ToastUtils.showToast("请输入身高！");
		} else {
			int centimeter;

			int height = Integer.valueOf(owner.heightEt.getText().toString()
					.trim());

			if (owner.maleRadio.isChecked()) {
				// Each product is cut toward zero by the int cast, so height 170 gives chest 103
				// (103.7), waist 71 (71.4) and hip 108 (108.8).
				centimeter = (int) (height * 0.61);
				owner.chestResult
						.setText(new StringBuilder("标准胸围：")
								.append(centimeter).append(" 厘米").toString());
				centimeter = (int) (height * 0.42);
				owner.waistResult
						.setText(new StringBuilder("标准腰围：")
								.append(centimeter).append(" 厘米").toString());
				centimeter = (int) (height * 0.64);
				owner.hipResult.setText(new StringBuilder("标准臀围：")
						.append(centimeter).append(" 厘米").toString());
			} else if (!owner.maleRadio.isChecked()) {
				// With the same height of 170, these ratios give 90 (90.1), 62 (62.9) and 91
				// (91.8).
				centimeter = (int) (height * 0.53);
				owner.chestResult
						.setText(new StringBuilder("标准胸围：")
								.append(centimeter).append(" 厘米").toString());
				centimeter = (int) (height * 0.37);
				owner.waistResult
						.setText(new StringBuilder("标准腰围：")
								.append(centimeter).append(" 厘米").toString());
				centimeter = (int) (height * 0.54);
				owner.hipResult.setText(new StringBuilder("标准臀围：")
						.append(centimeter).append(" 厘米").toString());
			}
		}
	}
}
