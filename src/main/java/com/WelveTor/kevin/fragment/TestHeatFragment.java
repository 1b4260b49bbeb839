/*
 * Shows the calorie test page, with gender radios, height, weight and age inputs, a spinner of
 * three activity levels, and result views. Its button goes to a CalorieCalcClickListener and the
 * spinner to a HeatFactorSelectListener, each given this fragment.
 */
package com.WelveTor.kevin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.WelveTor.kevin.R;

public class TestHeatFragment extends Fragment {

    private String title = "";
    private TextView titleView;
    /**
     * maleRadio, the three inputs, resultOne, coefficients and defaultCoefficient are
     * package-private, so same-package classes such as the two listeners can reach them.
     */
    RadioButton maleRadio;
    private RadioButton femaleRadio;
    EditText heightEt;
    EditText weightEt;
    EditText ageEt;
    private Button calcButton;
    TextView resultOne;
    private TextView resultTwo;
    private TextView resultThree;

    private String[] levelNames = {"轻体力活","中等体力活","重体力活"};
    /**
     * Lines up index for index with levelNames, so spinner position 1 pairs the second level with
     * 1.2F and position 2 pairs the third with 1.3F; the two arrays must keep the same length and
     * order.
     */
    float coefficients[] = {1.1F, 1.2F, 1.3F};
    /**
     * Equals coefficients[0], the factor for the first level, which a Spinner shows as selected
     * until the user picks another.
     */
    float defaultCoefficient = 1.1F;

    private Spinner heatSpinner ;


    public static TestHeatFragment newInstance(String title) {
        TestHeatFragment fragment = new TestHeatFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments() != null ? getArguments().getString("title") : "健身宝典";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_heat, container, false);
        titleView = (TextView) rootView.findViewById(R.id.test_title);
        titleView.setText(title);

        maleRadio = (RadioButton) rootView.findViewById(R.id.radio_male);
        femaleRadio = (RadioButton) rootView.findViewById(R.id.radio_female);
        heightEt = (EditText) rootView.findViewById(R.id.height_et);
        weightEt = (EditText) rootView.findViewById(R.id.weight_et);
        ageEt = (EditText) rootView.findViewById(R.id.age_et);
        calcButton = (Button) rootView.findViewById(R.id.test);
        calcButton.setOnClickListener(new CalorieCalcClickListener(this));

        // The closed spinner uses the platform's simple item layout and the open list uses this
        // app's view_spinner_dropdown, both filled from levelNames.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,levelNames);
        arrayAdapter.setDropDownViewResource(R.layout.view_spinner_dropdown);

        heatSpinner = (Spinner)rootView.findViewById(R.id.heat_sp);
        heatSpinner.setAdapter(arrayAdapter);
        heatSpinner.setOnItemSelectedListener(new HeatFactorSelectListener(this));

        resultOne = (TextView) rootView.findViewById(R.id.result_1);
        resultTwo = (TextView) rootView.findViewById(R.id.result_2);
        resultThree = (TextView) rootView.findViewById(R.id.result_3);
        return rootView;
    }
}
