/*
 * Click handler that derives a maximum heart rate as 220 minus the entered age, then shows it
 * together with the 60%–80% target range and a fixed explanatory text.
 */
package com.WelveTor.kevin.fragment;

import android.view.View;

import com.WelveTor.kevin.util.ToastUtils;

final class HeartRateCalcClickListener implements View.OnClickListener {
    final TestHeartRateFragment heartRateFragment;

    HeartRateCalcClickListener(TestHeartRateFragment fragment) {
        super();
        heartRateFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        //空则提示输入年龄
        if (heartRateFragment.ageEt.getText().toString().trim().equals("")) {
            ToastUtils.showToast("请输入年龄");
        } else {
            //计算最大心率
            final int maxHeartRate = 220 -
                    Integer.valueOf(heartRateFragment.ageEt.getText().toString().trim()).intValue();
            heartRateFragment.resultOne.setText("最大心率：" + maxHeartRate + " 次/分");
            // Both bounds are truncated by the int cast: age 33 gives a maximum of 187, then 112.2
            // → 112 and 149.6 → 149 per minute.
            heartRateFragment.resultTwo.setText("靶心率：" + (int)(maxHeartRate * 0.6) + "次-" + (int)(maxHeartRate * 0.8) + "次/分");
            heartRateFragment.resultThree.setText("   健康成年人，最大心率大约为220－年龄，运动时不宜超过最大心率。" +
                    "为了获得心血管的益处，您应该把心率定在60～80％最大心率范围，这个区域叫靶心率。\n" +
                    "\n" +
                    "   靶心率(THR)，是指通过有氧运动提高心血管循环系统的机能时有效而安全的运动心率。" +
                    "靶心率范围在60%与80%之间。它是判断有氧运动的重要依据。\n" +
                    "\n" +
                    "   如果您的靶心率是100～120次/分，就是说 运动时的脉搏应保持在" +
                    "100～120次/分。运动时您可以数10秒钟的脉率，乘以6" +
                    "就可以换算出1分钟的心率了。");
        }
    }
}
