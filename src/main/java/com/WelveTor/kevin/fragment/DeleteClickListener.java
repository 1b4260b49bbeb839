/*
 * Deletes the edited log by the fragment's logId, then posts MyEvent(240) on the application event
 * bus when one exists, and finally dismisses the dialog.
 */
package com.WelveTor.kevin.fragment;

import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.data.MyEvent;

final class DeleteClickListener implements View.OnClickListener {

    final RecordEditFragment recordFragment;

    DeleteClickListener(RecordEditFragment fragment) {
        recordFragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        LogDao.deleteLog(recordFragment.getActivity(), recordFragment.logId);

        MyEvent event = new MyEvent(240);

        // Without a bus the deletion still happens; only the notification is skipped.
        if (BaseApplication.eventBus != null) {
            BaseApplication.eventBus.post(event);
        }
        this.recordFragment.dismiss();
    }

}
