/*
 * Shows the main navigation menu, one row per MainMenuNavItem with its icon and title. The list
 * comes from the caller and is never changed here. getItem returns the item itself and getItemId
 * returns its position.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.MainMenuNavItem;

import java.util.List;

public final class MainMenuAdapter extends BaseAdapter {
	
	private Context context;//运行上下文
	private List<MainMenuNavItem> menuItems;
	
    public MainMenuAdapter(Context context,List<MainMenuNavItem> menuItems) {
    	this.context = context;
    	this.menuItems = menuItems;
    }
 
    @Override
	public int getCount() {
		return menuItems.size();
	}
	
	@Override
	public Object getItem(int position) {
		return menuItems.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the inflation is skipped for a recycled row; the two child views are still looked
		// up on every bind, because no holder is kept.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.main_menu_list_item, null);
		}
		
		ImageView imageIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		
		// getIcon must return a drawable resource id.
		imageIcon.setImageResource(menuItems.get(position).getIcon());
		txtTitle.setText(menuItems.get(position).getTitle());
		return convertView;
	}
 
}
