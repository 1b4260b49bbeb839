/*
 * Click handler for the calorie fragment that requires age, height and weight. It computes a daily
 * energy figure with one linear formula when the male radio button is checked and another in every
 * other case. The result is scaled by the fragment's defaultCoefficient, which
 * HeatFactorSelectListener sets from the spinner.
 */
package com.WelveTor.kevin.fragment;

import android.view.View;

import com.WelveTor.kevin.util.ToastUtils;

final class CalorieCalcClickListener implements View.OnClickListener {
    final TestHeatFragment heatFragment;

    CalorieCalcClickListener(TestHeatFragment heatFragment) {
        super();
        this.heatFragment = heatFragment;
    }

    @Override
    public final void onClick(View v) {
        //年龄为空则提示输入年龄
        if (heatFragment.ageEt.getText().toString().trim().equals("")) {
            ToastUtils.showToast("请输入年龄！");
        } else if (heatFragment.heightEt.getText().toString().trim().equals("")) {
            ToastUtils.showToast("请输入身高！");
        } else if (heatFragment.weightEt.getText().toString().trim().equals("")) {
            ToastUtils.showToast("请输入体重！");
        } else {
            //注意类型转换使用
            final int age = Integer.valueOf(heatFragment.ageEt.getText().toString().trim()).intValue();
            final int height = Integer.valueOf(heatFragment.heightEt.getText().toString().trim()).intValue();
            final int weight = Integer.valueOf(heatFragment.weightEt.getText().toString().trim()).intValue();
            //根据不同性别进行不同热量计算
            if (heatFragment.maleRadio.isChecked()) {
                // Example with coefficient 1.0: height 175, weight 70 and age 30 give 875 + 966 +
                // 66 − 204 = 1703; the (int) cast truncates any fraction.
                int calorie = (int)((5.0f * height + (13.8f * weight + 66.0f) - 6.8f * age) * heatFragment.defaultCoefficient);
                heatFragment.resultOne.setText("您每天最少需要大约：" + calorie + "大卡热量");
            } else if (!heatFragment.maleRadio.isChecked()) {
                // Same shape with other constants: height 160, weight 55 and age 30 give 304 + 528
                // + 655.1 − 141 = 1346.1, shown as 1346 at coefficient 1.0.
                int calorie = (int)((1.9f * height + (9.6f * weight + 655.1f) - 4.7f * age) * heatFragment.defaultCoefficient);
                heatFragment.resultOne.setText("您每天最少需要大约：" + calorie + "大卡热量");
            }
        }
    }
}
