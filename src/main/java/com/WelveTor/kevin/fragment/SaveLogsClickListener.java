package com.WelveTor.kevin.fragment;

import android.view.View;

final class SaveLogsClickListener implements View.OnClickListener {

    final RecordEditFragment recordFragment;

    SaveLogsClickListener(RecordEditFragment fragment) {
        recordFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // saveLogs runs before dismiss, while the dialog is still showing.
        RecordEditFragment.saveLogs(recordFragment);
        this.recordFragment.dismiss();
    }

}
