// Stand-in for Tencent MMKV's com.tencent.mmkv.MMKVLogLevel (MMKV's native library can't load on
// the JVM). Only the level the app sets.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelNone
}
