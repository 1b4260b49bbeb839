/*
 * Keeps TestHeatFragment.defaultCoefficient in step with the spinner: each selection copies
 * coefficients[position] into it, and CalorieCalcClickListener multiplies its result by that
 * value.
 */
package com.WelveTor.kevin.fragment;

import android.view.View;
import android.widget.AdapterView;

final class HeatFactorSelectListener implements AdapterView.OnItemSelectedListener {
    final TestHeatFragment heatFragment;

    HeatFactorSelectListener(TestHeatFragment fragment) {
        super();
        heatFragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView,
                               View view,
                               int position,
                               long id) {
        heatFragment.defaultCoefficient = heatFragment.coefficients[position];
    }

    /**
     * Clearing the selection leaves the last coefficient in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

}
