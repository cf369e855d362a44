/*
 * Shows a drop-down popup listing models given at construction, each row showing the two strings
 * from IMenuPopString. Tapping a row passes that model and its position to the subclass callback
 * and then closes the popup. Row texts are copied once when the popup is built, so later edits to
 * the models do not change what is displayed.
 */
package com.sollaro.kt56.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.sollaro.kt56.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MenuPopStringList<T extends MenuPopStringList.IMenuPopString> extends PopupWindow{
	private Context mContext;
	private LayoutInflater inflater;
	private View popView;
	private List<T> m_modelList = null;

    public interface IMenuPopString{
		String getMenuPopString();
		String getMenuPopString2();
    }

	/**
	 * modelList must not be null, since init iterates it at once; the reference is kept for click
	 * lookups.
	 */
	public MenuPopStringList(Context context,List<T> modelList) {
		super(context);
		mContext=context;
		inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_modelList = modelList;
		init();
	}
	
	private void init(){
		popView=inflater.inflate(R.layout.menu_popstring_list,null);
		popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(popView);
		popView.setFocusableInTouchMode(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With a background drawable set, a touch outside the popup dismisses it.
		setOutsideTouchable(true);
		setClippingEnabled(true);//在parent窗体内滑动，不超过其父窗体高度
		// The popup does not need the keyboard, so it can be placed over an open soft keyboard.
		setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
		//设置是否获取焦点，设为false，则不响应键盘事件
	    setFocusable(false);

		
		List<HashMap<String, Object>> data = new ArrayList<HashMap<String,Object>>();
		HashMap<String, Object> map;
		for (T model : m_modelList) {
			map = new HashMap<String, Object>();
			map.put("name", model.getMenuPopString());
			map.put("name2", model.getMenuPopString2());
			data.add(map);
		}
		
		
		ListView list = (ListView) popView.findViewById(R.id.lv_listView); 
		
		SimpleAdapter adapter = new SimpleAdapter(mContext, data, R.layout.item_popstring_list,
				  new String[]{"name", "name2" }, new int[]{R.id.tv_name, R.id.tv_name2
		}){
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View view=super.getView(position, convertView, parent);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The callback runs first, then the popup closes, so every row choice also
						// dismisses the menu.
						onCityChooseLinstener(m_modelList.get(position),position);
						dismiss();
					}
				});
				
				return view;
			}
		};
		list.setAdapter(adapter);
		
	}
	
	public abstract void onCityChooseLinstener(T model, int position);
	
}
