/*
 * Serves two SQLite tables through a content provider: the path "words" matches code 1 and
 * tb_words, and "newwords" matches code 2 and tb_newwords. onCreate opens the database and creates
 * both tables, and every other method depends on the shared db field it sets. Inserts work for
 * both codes, while delete and query handle only code 1 and return 0 or null for other URIs. A
 * successful insert or delete notifies observers of the affected URI.
 */
package com.sollaro.kt56.utils;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class MyProvider extends ContentProvider {

	public static final String AUTHORITY = "com.sollaro.apaotui_shipper.publics.provider.MyProvider";

	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI(AUTHORITY, "words", 1);
		uriMatcher.addURI(AUTHORITY, "newwords", 2);
	}
	private final String TABLE_NAME = "tb_words";
	private SQLiteDatabase db = null;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Log.d("c1", "uri=" + uri);
		Log.d("c1", "selection=" + selection);
		Log.d("c1", "selectionArgs=" + selectionArgs);
		int count = 0;
		switch (uriMatcher.match(uri)) {
		case 1:
			// count is the number of rows removed; observers are notified only when at least one
			// row was deleted.
			count = db.delete(TABLE_NAME, selection, selectionArgs);
			if (count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		default:
			break;
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Both "word" and "detall" must be present in values, or toString() on the missing entry
		// throws, even before the URI is matched.
		String word = values.get("word").toString();
		String detall = values.get("detall").toString();
		Log.d("c1", "uri:" + uri + ";word=" + word + ";detall" + detall + ":uriMatcher.match(uri)=" + uriMatcher.match(uri));
		switch (uriMatcher.match(uri)) {
		case 1:
			long rowId = db.insert(TABLE_NAME, null, values);
			Log.d("c1", "rowId:" + rowId);
			// db.insert returns -1 on failure, so a failed insert falls through and the method
			// returns null.
			if (rowId > 0) {
				// Builds the new row's URI, e.g. rowId 7 gives .../words/7, and notifies observers
				// on that URI instead of the URI that was passed in.
				Uri wordsUri = ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/words"), rowId);
				getContext().getContentResolver().notifyChange(wordsUri, null);
				return wordsUri;
			}
			break;

		case 2:
			long rowId1 = db.insert("tb_newwords", null, values);
			if (rowId1 > 0) {
				Uri wordsUri = ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/newwords"), rowId1);
				getContext().getContentResolver().notifyChange(wordsUri, null);
				return wordsUri;
			}
			break;
		}
		return null;
	}

	@Override
	public boolean onCreate() {
		// Mode 0 is Context.MODE_PRIVATE; IF NOT EXISTS keeps existing tables and rows on later
		// starts.
		db = getContext().openOrCreateDatabase("test.db3", 0, null);
		String sql = "create table IF NOT EXISTS " + TABLE_NAME + " (_id integer primary key autoincrement,word text,detall text);";
		db.execSQL(sql);
		db.execSQL("create table IF NOT EXISTS tb_newwords (_id integer primary key autoincrement,word text,detall text);");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = null;
		Log.d("c1", "projection=" + projection);
		Log.d("c1", "selection=" + selection);
		Log.d("c1", "selectionArgs=" + selectionArgs);
		Log.d("c1", "sortOrder=" + sortOrder);
		switch (uriMatcher.match(uri)) {
		case 1:
			// No group-by or having clause is used; the caller owns the returned cursor and must
			// close it.
			c = db.query(TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
			break;
		default:
			break;
		}
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// No rows are changed and every call reports 0.
		return 0;
	}

}
