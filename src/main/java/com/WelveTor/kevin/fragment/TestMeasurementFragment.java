/*
 * Shows the body measurement page, with gender radios, a height input and three result views. The
 * button is wired to MeasurementClickListener, which reads the height and male radio and writes
 * chest, waist and hip into result_1, result_2 and result_3.
 */
package com.WelveTor.kevin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.WelveTor.kevin.R;

public class TestMeasurementFragment extends Fragment {

    private String title = "";
    private TextView titleView;
    /**
     * The package-private views are the ones MeasurementClickListener reads or writes; femaleRadio
     * can stay private because the listener treats any state other than male checked as female.
     */
    RadioButton maleRadio;
    private RadioButton femaleRadio;
    EditText heightEt;
    private Button calcButton;
    TextView chestResult;
    TextView waistResult;
    TextView hipResult;

    /**
     * The title rides in the arguments under "title", so it survives recreation of the fragment.
     */
    public static TestMeasurementFragment newInstance(String title) {
        TestMeasurementFragment fragment = new TestMeasurementFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fixed default title applies only when no arguments were set.
        title = getArguments() != null ? getArguments().getString("title") : "健身宝典";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_measurements, container, false);
        titleView = (TextView) rootView.findViewById(R.id.test_title);
        titleView.setText(title);

        maleRadio = (RadioButton) rootView.findViewById(R.id.radio_male);
        femaleRadio = (RadioButton) rootView.findViewById(R.id.radio_female);
        heightEt = (EditText) rootView.findViewById(R.id.height_et);
        calcButton = (Button) rootView.findViewById(R.id.test);
        calcButton.setOnClickListener(new MeasurementClickListener(this));

        chestResult = (TextView) rootView.findViewById(R.id.result_1);
        waistResult = (TextView) rootView.findViewById(R.id.result_2);
        hipResult = (TextView) rootView.findViewById(R.id.result_3);
        return rootView;
    }
}
