/*
 * Exposes the public static methods of a Java class to page JavaScript through prompt(). The
 * constructor builds a script that defines window.<name> with one function per method name, and
 * each call JSON-encodes the object name, method and arguments into prompt(). onProgressChanged
 * loads that script once per page load. onJsPrompt intercepts prompts that name this object, runs
 * the matching method by reflection and answers with {code, result}, and the script throws on any
 * code other than 200. The called method always receives the WebView as its first argument.
 */
package com.sollaro.kt56.widget.webview;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 向页面注入名为 injectedName 的 JS 对象，页面调用 injectedName.xxx(...) 时经 prompt() 传到这里，
 * 再反射调用 injectedCls 的公有静态方法 xxx(WebView, ...)，返回值交回页面。
 */
public class InjectedChromeClient extends WebChromeClient {
	private final String mInjectedName;
	private final Class<?> mInjectedCls;
	private final String mPreloadJs;
	private boolean mIsInjectedJS;

	public InjectedChromeClient(String injectedName, Class<?> injectedCls) {
		mInjectedName = injectedName;
		mInjectedCls = injectedCls;
		// 每个公有静态方法名在 JS 对象上对应一个函数
		Set<String> names = new LinkedHashSet<String>();
		for (Method m : injectedCls.getDeclaredMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && Modifier.isPublic(m.getModifiers())) {
				names.add(m.getName());
			}
		}
		JSONArray methods = new JSONArray();
		for (String name : names) {
			methods.put(name);
		}
		// The window.<name> guard skips redefinition when the object already exists; the inner
		// closure fixes each method name for its function.
		mPreloadJs = "javascript:(function(){if(window." + injectedName + ")return;var o={},ms=" + methods
				+ ";for(var i=0;i<ms.length;i++){(function(m){o[m]=function(){"
				+ "var r=JSON.parse(prompt(JSON.stringify({obj:'" + injectedName + "',method:m,args:Array.prototype.slice.call(arguments)})));"
				+ "if(r.code!=200)throw new Error(r.result);return r.result;};})(ms[i]);}"
				+ "window." + injectedName + "=o;})()";
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// Alerts become toasts and are confirmed at once, so the page does not wait on a dialog.
		Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
		result.confirm();
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// 新页面开始加载时重新注入
		if (newProgress <= 25) {
			mIsInjectedJS = false;
		} else if (!mIsInjectedJS) {
			view.loadUrl(mPreloadJs);
			mIsInjectedJS = true;
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		JSONObject call;
		try {
			call = new JSONObject(message);
		} catch (JSONException e) {
			// Prompts that are not JSON, or that name another object, get the default handling.
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
		if (!mInjectedName.equals(call.optString("obj"))) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
		result.confirm(call(view, call.optString("method"), call.optJSONArray("args")));
		return true;
	}

	private String call(WebView view, String methodName, JSONArray args) {
		int argc = args == null ? 0 : args.length();
		JSONObject ret = new JSONObject();
		try {
			Method method = null;
			// The first public static method with this name and argc + 1 parameters is used; JS
			// foo(1, 'a') matches any static foo with three parameters, the first being the
			// WebView.
			for (Method m : mInjectedCls.getDeclaredMethods()) {
				if (m.getName().equals(methodName) && Modifier.isStatic(m.getModifiers()) && Modifier.isPublic(m.getModifiers())
						&& m.getParameterTypes().length == argc + 1) {
					method = m;
					break;
				}
			}
			if (method == null) {
				ret.put("code", 500);
				ret.put("result", "未找到方法 " + methodName + "，参数个数 " + argc);
				return ret.toString();
			}
			Class<?>[] types = method.getParameterTypes();
			Object[] values = new Object[argc + 1];
			values[0] = view;
			for (int i = 0; i < argc; i++) {
				// A JSON null becomes Java null before conversion, so primitive parameters get 0
				// or false.
				values[i + 1] = convert(args.isNull(i) ? null : args.get(i), types[i + 1]);
			}
			// Any failure from here on, whether a bad cast in convert or an exception from the
			// method wrapped by invoke, is reported as code 500 with its message.
			Object result = method.invoke(null, values);
			ret.put("code", 200);
			ret.put("result", result == null ? JSONObject.NULL : result);
		} catch (Exception e) {
			try {
				ret.put("code", 500);
				ret.put("result", "执行 " + methodName + " 出错: " + e);
			} catch (JSONException ignored) {
			}
		}
		return ret.toString();
	}

	private static Object convert(Object value, Class<?> type) {
		if (type == int.class || type == Integer.class) {
			// JSON numbers arrive as Integer, Long or Double, so the Number cast narrows them; 3.7
			// passed to an int becomes 3.
			return value == null ? 0 : ((Number) value).intValue();
		} else if (type == long.class || type == Long.class) {
			return value == null ? 0L : ((Number) value).longValue();
		} else if (type == double.class || type == Double.class) {
			return value == null ? 0d : ((Number) value).doubleValue();
		} else if (type == float.class || type == Float.class) {
			return value == null ? 0f : ((Number) value).floatValue();
		} else if (type == boolean.class || type == Boolean.class) {
			return value != null && (Boolean) value;
		} else if (type == String.class) {
			return value == null ? null : value.toString();
		}
		// Any other parameter type gets the raw JSON value, such as a JSONObject or a JSONArray.
		return value;
	}
}
