package com.WelveTor.kevin.fragment;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {

    final RecordEditFragment recordFragment;

    ResetClickListener(RecordEditFragment fragment) {
        recordFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // saveLogs runs before dismiss, while the dialog is still showing.
        RecordEditFragment.saveLogs(recordFragment);
        this.recordFragment.dismiss();
    }

}
