/*
 * Extends android-query's chainable view helper so every instance starts with the default cache
 * policy. It adds shortcuts for image loading with a fallback resource, checked-change listeners
 * and strike-through text. Each shortcut acts on the current view only when that view has the
 * needed type, and always returns this instance so calls can be chained.
 */
package com.sollaro.kt56.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.androidquery.AbstractAQuery;
import com.androidquery.util.Constants;

import java.util.List;

public class AQuery extends AbstractAQuery<AQuery>{

	public AQuery(Activity act) {
		super(act);
		policy(Constants.CACHE_DEFAULT);
	}

	public AQuery(Activity act, View root) {
		super(act, root);
		policy(Constants.CACHE_DEFAULT);
	}
	
	public AQuery(Context context) {
		super(context);
		policy(Constants.CACHE_DEFAULT);
	}

	public AQuery(View view) {
		super(view);
		policy(Constants.CACHE_DEFAULT);
	}
	
	/**
	 * android-query 0.25.9 keeps its own self() private, and its image calls need the cache policy
	 * that the constructors above set.
	 */
	protected AQuery self() {
		return this;
	}

	public AQuery image(String url, int fallbackId) {
		// Calls the library's full image method with memory and file caching on, target width 0
		// and the given fallback resource id.
		return super.image(url, true, true, 0, fallbackId);
	}
	
	public AQuery checkChanged(android.widget.CompoundButton.OnCheckedChangeListener listener){
		if (view instanceof CompoundButton) {
			CompoundButton iv = (CompoundButton) view;
			iv.setOnCheckedChangeListener(listener);
		}
		return self();
	}
	
	/**
	 * 取图片列表（以"|"分隔）中的第一张，拼接到路径后加载
	 */
	public AQuery image(String tempUrl,String url, int fallbackId){
		List<String> list = ToolString.split(url, "\\|");
		// Loads the first "|"-separated entry appended to tempUrl, e.g. tempUrl "img/" and url
		// "a.jpg|b.jpg" loads "img/a.jpg"; if split yields no items, tempUrl alone is loaded.
		return image(list.size() > 0 ? tempUrl + list.get(0) : tempUrl, fallbackId);
	}
	
	public AQuery strike(){
		if (view instanceof TextView) {
			TextView txt = (TextView) view;
			// setFlags replaces every paint flag with strike-through alone, so anti-aliasing has
			// to be switched back on right after.
			txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			txt.getPaint().setAntiAlias(true);//抗锯齿
		}
		return self();
	}
}
