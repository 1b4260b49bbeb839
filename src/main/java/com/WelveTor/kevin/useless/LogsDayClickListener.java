/*
 * Click listener holding a LogsDayView. Its onClick takes no action, and its view parameter
 * shadows the field of the same name.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class LogsDayClickListener implements View.OnClickListener {
	
   LogsDayView view;
   
   LogsDayClickListener(LogsDayView _view)
   {
	   view = _view;
   }

   @Override
   public final void onClick(View view)
   {
   }
}
