/*
 * Wraps one named SharedPreferences file for reading and writing ints. Each put opens an editor,
 * writes one value and saves it at once.
 */
package com.example.luckywheel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SharedPrefs {

    private SharedPreferences prefs = null;

    private boolean useCommit = false;

    private String name = null;

    /**
     * Opens in MODE_PRIVATE with useCommit false, so writes go through asynchronous apply.
     */
    public SharedPrefs(String name, Context context) {
        open(name, context, Context.MODE_PRIVATE, false);
    }

    private void commit(SharedPreferences.Editor editor) {
        // commit writes to disk before returning. apply, used on API 9 and later when useCommit is
        // false, updates memory at once and writes in the background.
        if (this.useCommit) {
            editor.commit();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    private void open(String name, Context context, int mode, boolean useCommit) {
        if (context != null) {
            // A null context leaves prefs null, so a context is needed before any get or put.
            this.prefs = context.getSharedPreferences(name, mode);
        }
        this.name = name;
        this.useCommit = useCommit;
    }

    public int getInt(String key, int defValue) {
        // Returns defValue when the key is absent.
        return this.prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value);
        commit(editor);
    }

}
