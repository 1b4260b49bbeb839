/*
 * Shows the heart rate test page. It inflates test_heartrate, sets the title from its arguments,
 * and wires the button to a HeartRateCalcClickListener given this fragment, with the age input and
 * three result views left package-private for it.
 */
package com.WelveTor.kevin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.WelveTor.kevin.R;

public class TestHeartRateFragment extends Fragment {

    private String title = "";
    private TextView titleView;
    EditText ageEt;
    private Button calcButton;
    TextView resultOne;
    TextView resultTwo;
    TextView resultThree;

    public static TestHeartRateFragment newInstance(String title) {
        TestHeartRateFragment fragment = new TestHeartRateFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments and gets the fixed default title
        // instead.
        title = getArguments() != null ? getArguments().getString("title") : "健身宝典";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_heartrate, container, false);
        titleView = (TextView) rootView.findViewById(R.id.test_title);
        titleView.setText(title);

        ageEt = (EditText) rootView.findViewById(R.id.age_et);
        calcButton = (Button) rootView.findViewById(R.id.test);
        calcButton.setOnClickListener(new HeartRateCalcClickListener(this));

        // The result views are looked up after the listener is attached; this order is harmless
        // because clicks only arrive after onCreateView has returned.
        resultOne = (TextView) rootView.findViewById(R.id.result_1);
        resultTwo = (TextView) rootView.findViewById(R.id.result_2);
        resultThree = (TextView) rootView.findViewById(R.id.result_3);
        return rootView;
    }
}
