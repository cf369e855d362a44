/*
 * Calls MyProvider through the application's ContentResolver, on both of its URIs. It inserts two
 * words and reads them back in _id order, then deletes one by a selection and checks that one row
 * remains. Finally it inserts on the newwords path.
 */
package com.sollaro.kt56.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Another app's view of the word provider, through a ContentResolver, with the app started. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProviderTest {

    /**
     * Both URIs are built from MyProvider.AUTHORITY, so they follow any change to it.
     */
    private static final Uri WORDS = Uri.parse("content://" + MyProvider.AUTHORITY + "/words");
    private static final Uri NEW_WORDS = Uri.parse("content://" + MyProvider.AUTHORITY + "/newwords");

    private Device device;

    @Before
    public void start() {
        device = new Device();
    }

    @After
    public void stop() {
        device.close();
    }

    /**
     * The keys are the column names the query below reads back, detall included.
     */
    private static ContentValues word(String word, String detall) {
        ContentValues v = new ContentValues();
        v.put("word", word);
        v.put("detall", detall);
        return v;
    }

    @Test
    public void insertsListsAndDeletesWords() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri first = resolver.insert(WORDS, word("运单", "waybill"));
        assertNotNull(first);
        resolver.insert(WORDS, word("放货", "release"));
        // Ordering by _id is what fixes the row order the assertion expects.
        Cursor c = resolver.query(WORDS, new String[]{"word", "detall"}, null, null, "_id");
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            rows.append(c.getString(0)).append('=').append(c.getString(1)).append(';');
        }
        c.close();
        assertEquals("运单=waybill;放货=release;", rows.toString());
        // delete returns the number of rows removed; only one row matches the word.
        assertEquals(1, resolver.delete(WORDS, "word = ?", new String[]{"运单"}));
        // A null projection and selection return every row, here the one left after the delete.
        c = resolver.query(WORDS, null, null, null, null);
        assertEquals(1, c.getCount());
        c.close();
        // The newwords path accepts inserts too and returns a Uri for the new row.
        assertNotNull(resolver.insert(NEW_WORDS, word("接车", "pick up")));
    }
}
