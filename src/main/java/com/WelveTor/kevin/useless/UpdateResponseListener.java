/*
 * Handles the Umeng update check result for Main. Status 0 shows the update dialog with Main's
 * context and then, having no break, falls through to release SimpleNameCache. Statuses 1, 2 and 3
 * only release it, and any other status does nothing.
 */
package com.WelveTor.kevin.useless;

import com.WelveTor.kevin.util.SimpleNameCache;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateResponseListener implements UmengUpdateListener {
	
	Main main;
	
	UpdateResponseListener(Main _main)
	{
		main = _main;
	}
   @Override
   public final void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
	   switch (updateStatus)
	   {
       case 0:
           UmengUpdateAgent.showUpdateDialog(main.context, updateInfo);
       case 3:
           SimpleNameCache.release();
           break;

       case 1:
           SimpleNameCache.release();
           break;

       case 2:
           SimpleNameCache.release();
           break;
	   
   }
}
}
