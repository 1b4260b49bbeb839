/*
 * Shows the home screen grid tiles. The constructor turns three parallel arrays (labels, drawable
 * ids, background colours) into one map per tile with the keys "img", "text" and "color". getView
 * then reads those maps back to colour each tile, set its icon, optionally give the icon a fixed
 * square size, and draw the label in white.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelveTor.kevin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MainGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The 18 here is always overwritten with 20 by the constructor.
	 */
	private float textSize = 18;
	/**
	 * Icon edge in pixels, because LayoutParams takes pixel sizes. A value of 0 or below keeps the
	 * size from the layout.
	 */
	private int gridItemSize = 100;
	/**
	 * Scratch reference used only while populateItems builds the list.
	 */
	private Map<String, Object> currentItem = null;
	private List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
	
	public MainGridAdapter(Context context, String[] text, int[] imgs, int[] colors, int itemSize) {
		this.inflater = LayoutInflater.from(context);
		textSize = 20;
		gridItemSize = itemSize;
		
        populateItems(text,imgs,colors);
	}


	/**
	 * Stops at the first exception and keeps the tiles built before it. For example, four labels
	 * with only three images give three tiles, and a null labels array gives none. The error is
	 * only printed.
	 */
	private void populateItems(String[] text, int[] imgs, int[] colors) {
		try {
			for (int i = 0; i < text.length; i++) {				
				currentItem = new HashMap<String, Object>();
	            currentItem.put("img", imgs[i]);
				currentItem.put("text", text[i]);
				currentItem.put("color", colors[i]);
				this.items.add(currentItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return items.size();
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
		MainGridHolder gridHolder = null;
		
		if (convertView == null) {
			gridHolder = new MainGridHolder();

			convertView = inflater.inflate(R.layout.main_gridviewitem, null);
			gridHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			gridHolder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
			gridHolder.textView = (TextView)convertView.findViewById(R.id.item_text);
			convertView.setTag(gridHolder);
		} else {
			gridHolder = (MainGridHolder) convertView.getTag();
		}
		
		// The colour is stored as a boxed int, so parsing its string restores it unchanged,
		// including negative ARGB values such as -16777216.
		gridHolder.layout.setBackgroundColor(Integer.parseInt(items.get(position).get("color").toString()));	
	
		gridHolder.imageView.setImageResource(Integer.parseInt(items.get(position).get("img").toString()));
		if(gridItemSize>0){
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridItemSize,gridItemSize);
			gridHolder.imageView.setLayoutParams(params);
		}
		
		gridHolder.textView.setText((String)items.get(position).get("text")); 
		gridHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
		// The no-unit setTextSize call treats the value as scaled pixels (sp).
		gridHolder.textView.setTextSize(textSize);

		return convertView;
	}

}
