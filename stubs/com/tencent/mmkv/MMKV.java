// Stand-in for Tencent MMKV's com.tencent.mmkv.MMKV (MMKV's native library can't load on the JVM).
// A key-value store that writes every change through to a properties file under
// <files dir>/mmkv, so values outlive the instance and the process.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Can't read " + file, e);
            }
        }
    }

    /** Sets the root directory to files/mmkv of the context and returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** Nothing is logged by this stand-in, so every level behaves as LevelNone. */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, "mmkv.default");
        if (defaultInstance == null || !defaultInstance.file.equals(file)) {
            defaultInstance = new MMKV(file);
        }
        return defaultInstance;
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized boolean encode(String key, boolean value) {
        values.setProperty(key, String.valueOf(value));
        return save();
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
        save();
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
