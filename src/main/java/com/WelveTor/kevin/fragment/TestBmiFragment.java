/*
 * Shows the BMI test page. It inflates test_bmi, sets the title taken from its arguments, and
 * wires the button to a BmiCalcClickListener that is given this fragment.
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

public class TestBmiFragment extends Fragment {

    private String title = "";
    private TextView titleView;
    /**
     * heightEt, weightEt, resultOne and resultTwo are package-private, so classes in this package
     * such as the click listener can reach them; the other views stay private.
     */
    EditText heightEt;
    EditText weightEt;
    private Button calcButton;
    TextView resultOne;
    TextView resultTwo;

    private TextView resultThree;


    /**
     * The title travels in the arguments bundle under "title", which the framework keeps when it
     * recreates the fragment, unlike a constructor argument.
     */
    public static TestBmiFragment newInstance(String title) {
        TestBmiFragment fragment = new TestBmiFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fixed default title applies only when no arguments were set; TestPagerAdapter always
        // passes its tab title.
        title = getArguments() != null ? getArguments().getString("title") : "健身宝典";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_bmi, container, false);
        titleView = (TextView) rootView.findViewById(R.id.test_title);
        titleView.setText(title);

        heightEt = (EditText) rootView.findViewById(R.id.height_et);
        weightEt = (EditText) rootView.findViewById(R.id.weight_et);
        calcButton = (Button) rootView.findViewById(R.id.test);
        calcButton.setOnClickListener(new BmiCalcClickListener(this));

        resultOne = (TextView) rootView.findViewById(R.id.result_1);
        resultTwo = (TextView) rootView.findViewById(R.id.result_2);
        resultThree = (TextView) rootView.findViewById(R.id.result_3);
        return rootView;
    }
}
