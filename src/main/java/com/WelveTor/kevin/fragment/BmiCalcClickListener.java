/*
 * Click handler that reads height and weight from the BMI fragment's text fields and prompts for
 * whichever one is blank. Otherwise it writes the computed index and a fixed explanation into the
 * fragment's two result views.
 */
package com.WelveTor.kevin.fragment;

import android.view.View;

import com.WelveTor.kevin.util.ToastUtils;

final class BmiCalcClickListener implements View.OnClickListener {
    final TestBmiFragment bmiFragment;

    BmiCalcClickListener(TestBmiFragment fragment) {
        super();
        bmiFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        //身高仍为空则提示
        if (bmiFragment.heightEt.getText().toString().trim().equals("")) {
            ToastUtils.showToast("请输入身高！");
        } else if (bmiFragment.weightEt.getText().toString().trim().equals("")) {
            ToastUtils.showToast("请输入体重！");
        } else {
            int height = Integer.valueOf(
                    bmiFragment.heightEt.getText().toString().trim()).intValue();
            int weight = Integer.valueOf(bmiFragment.weightEt.getText().toString().trim()).intValue();
            // Height is taken in centimetres, and the factor 10000 converts it to square metres:
            // 70 kg at 175 cm gives 700000 / 175 / 175 ≈ 22.86. Because the division is in float,
            // a height of 0 yields Infinity rather than throwing.
            float result = (float)weight * 10000 / height / height;
            bmiFragment.resultOne.setText("体重指数：" + result);
            bmiFragment.resultTwo.setText("   BMI是Body Mass Index的缩写，BMI中文是" +
                    "“体质指数”的意思，是以你的身高体重计算出来的。" +
                    "BMI是世界公认的一种评定肥胖程度的分级方法，世界卫生" +
                    "组织(WHO)也以BMI来对肥胖或超重进行定义。\n" +
                    "\n" +
                    "当BMI指数为18.5～23.9时属正常,专家指出最理想的" +
                    "体重指数是22。其他参考值如下:\n" +
                    "男性：低于20过轻,20-25适中,25-30过重,30-35肥" +
                    "胖,35以上非常肥胖.\n" +
                    "女性：低于19过轻,19-24适中,24-29过重,29-34肥胖,34以上非常肥胖.");
        }

    }
}
