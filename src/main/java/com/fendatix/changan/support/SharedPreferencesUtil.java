/*
 * Stores and reads typed values in the private preferences file named by prefsName. The getter or
 * setter is picked from the runtime type of the value passed in. Each call opens the file by name,
 * so no state is kept between calls apart from the reflected apply method. Every write goes
 * through EditorApplier, which saves with apply when that method exists and falls back to a
 * synchronous commit otherwise.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SharedPreferencesUtil{

	public static final String prefsName = "share_data";
	
	public static Object getValue(Context context,String key,Object defaultObject){
		
		SharedPreferences sp  = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		
		// The default's runtime type selects the getter, so getValue(ctx, k, 0) reads an int. A
		// null default, or any type not listed, returns null without reading.
		if(defaultObject instanceof String){
			return sp.getString(key, (String)defaultObject);
		}else if(defaultObject instanceof Integer){
			return sp.getInt(key, (Integer)defaultObject);
		}else if(defaultObject instanceof Boolean){
			return sp.getBoolean(key, (Boolean)defaultObject);
		}else if(defaultObject instanceof Float){
			return sp.getFloat(key, (Float)defaultObject);
		}else if(defaultObject instanceof Long){
			return sp.getLong(key, (Long)defaultObject);
		}else{
			return null;
		}
	}
	
	
	/**
	 * 保存对象 
	 * @param context  
	 * @param key 
	 * @param object
	 */
	public static void putValue(Context context,String key,Object object){
		
		SharedPreferences.Editor editor  = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		
		
		if(object instanceof String){
			editor.putString(key, (String)object);
		}else if(object instanceof Integer){
			editor.putInt(key, (Integer)object);
		}else if(object instanceof Boolean){
			editor.putBoolean(key, (Boolean)object);
		}else if(object instanceof Float){
			editor.putFloat(key, (Float)object);
		}else if(object instanceof Long){
			editor.putLong(key, (Long)object);
		}else{
			// Any other type is saved as its toString() text. A null object reaches this branch
			// and throws NullPointerException.
			editor.putString(key, object.toString());
		}
		EditorApplier.applyOrCommit(editor);
	}
	
	
	/**
	 * 清除所有数据
	 * @param context
	 */
	public static void clearAll(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		// clear empties only this named file, not the default preferences.
		editor.clear();
		EditorApplier.applyOrCommit(editor);
	}
	
	
	/**
	 * 删除指定数据
	 * @param context
	 */
	public static void removeKey(Context context,String key){
	 	SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.remove(key);
		EditorApplier.applyOrCommit(editor);
	}
	
	/**
	 * 是否包含关键字
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean containsKey(Context context, String key) {
	 	SharedPreferences mySharePerferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return mySharePerferences.contains(key);
	}
	
	public static Map<String, ?> getAllValues(Context context){
	 	SharedPreferences mySharePerferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return mySharePerferences.getAll();
	}
	
	private static class EditorApplier {
        /**
         * Looked up once, when EditorApplier is first used. It is null when the Editor interface
         * has no apply method.
         */
        private static final Method applyMethod = loadApplyMethod();

        private static Method loadApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        /**
         * apply updates memory at once and writes to disk in the background. If the reflective
         * call fails, commit writes synchronously instead.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException
                    | InvocationTargetException e) {
                // Fallback to commit.
            }
            editor.commit();
        }
    }
	
}
