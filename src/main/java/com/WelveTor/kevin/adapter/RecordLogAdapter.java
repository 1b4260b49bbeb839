/*
 * Shows each string of logLines as one list row, splitting it on the multiply sign into a left
 * value and a right value. Each value gets a unit label beside it: the weight label comes from
 * secondColumnType, and the repetition, time or distance label comes from firstColumnType. Rows
 * are recycled through a LogViewHolder stored as each row view's tag. Every row is blanked before
 * it is filled, so no text carries over from an earlier position.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.UnitSymbols;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.StringUtils;

public class RecordLogAdapter extends BaseAdapter {
    SimpleNameCache logger = SimpleNameCache.getInstance(RecordLogAdapter.class);
    private LayoutInflater inflater;
    private Context context;
    public String[] logLines;// 训练内容
    /**
     * The constructor replaces both column types; in getView, codes that match none of the
     * branches keep the kilogram and repetition labels.
     */
    public int firstColumnType = ExerciseData.zeroCode;
    public int secondColumnType = ExerciseData.zeroIndex;

    public RecordLogAdapter(Context context, String[] logLines, int firstColumnType, int secondColumnType) {
        inflater = LayoutInflater.from(context);

        this.context = context;
        this.logLines = logLines;
        this.firstColumnType = firstColumnType;
        this.secondColumnType = secondColumnType;
    }

    @Override
    public int getCount() {
        // Reads the array length directly, so logLines must be non-null while the list is shown.
        return logLines.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogViewHolder holder = null;
        // Only a fresh row is inflated and searched for its views; a recycled row brings back the
        // holder saved in its tag.
        if (convertView == null) {
            holder = new LogViewHolder(this);
            convertView = inflater.inflate(R.layout.item_recordview_loglist, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.item_recordview_log_text1);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.item_recordview_log_text2);
            holder.weightView = (TextView) convertView.findViewById(R.id.item_recordview_log_text_w);
            holder.repeatView = (TextView) convertView.findViewById(R.id.item_recordview_log_text_r);
            convertView.setTag(holder);
        } else {
            holder = (LogViewHolder) convertView.getTag();
        }

        // A position past the end of logLines leaves the row view as it was.
        if (logLines != null && logLines.length > position) {
            String line = "" + logLines[position];
            SimpleNameCache.reset();
            // A recycled row is cleared first, so it shows only this line's pieces.
            holder.titleView.setText("");
            holder.subtitleView.setText("");
            holder.weightView.setText("");
            holder.repeatView.setText("");

            // Any exception while filling the row is caught and dropped, leaving whichever texts
            // were already set.
            try {
                if (!TextUtils.isEmpty(logLines[position])) {
                    String[] logRecord = logLines[position].split(UnitSymbols.getMultiplySign());

                    // The formatted text is only a fallback title: it is replaced below whenever
                    // the split yields at least one piece.
                    holder.titleView.setText( StringUtils.formatValueWithUnit(logLines[position], firstColumnType, secondColumnType));

                    String symbolWeight = UnitSymbols.getKgSymbol();
                    String symbolRepetition = UnitSymbols.getRmSymbolCn();
                    if (firstColumnType == ExerciseData.zeroCode) {
                        symbolRepetition = UnitSymbols.getRmSymbolCn();
                    } else if (firstColumnType == ExerciseData.oneCode) {
                        symbolRepetition = UnitSymbols.getTimeSymbol();
                    } else if (firstColumnType == ExerciseData.twoCode) {
                        symbolRepetition = UnitSymbols.getDistanceSymbol();
                    }
                    if (secondColumnType == ExerciseData.zeroIndex) {
                        symbolWeight = UnitSymbols.getKgSymbol();
                    } else if (secondColumnType == ExerciseData.oneIndex) {
                        symbolWeight = UnitSymbols.getLbSymbol();
                    }

                    // For example, "60x12" with the default codes splits into "60" and "12",
                    // giving title "60" with the kilogram label and subtitle "12" with the
                    // repetition label; a line without "x" fills only the title and the weight
                    // label.
                    if (logRecord != null && logRecord.length > 0) {
                        if (logRecord.length > 0) {
                            holder.titleView.setText(logRecord[0] + "");
                            holder.weightView.setText(symbolWeight + "");
                        }
                        if (logRecord.length > 1) {
                            holder.subtitleView.setText(logRecord[1] + "");
                            holder.repeatView.setText(symbolRepetition + "");
                        }
                    }
                }
            } catch (Exception ex) {

            }
        }
        return convertView;
    }
}
