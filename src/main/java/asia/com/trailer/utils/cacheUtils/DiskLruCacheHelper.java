/*
 * Wraps one DiskLruCache, opened in the constructor with app version 1, one value per entry and a
 * size limit, holding either a string or a Java-serialized object under each hashed key. Writes go
 * through an Editor that is committed, reads through a Snapshot; IOExceptions are printed and turn
 * into no-op writes or null reads, so a missing key and a failed read look the same to callers.
 */
package asia.com.trailer.utils.cacheUtils;

import android.content.Context;

import asia.com.trailer.utils.MD5Util;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key-value store on DiskLruCache under the app's cache dir. Keys are stored as their MD5, since
 * DiskLruCache accepts only lowercase keys.
 */
public class DiskLruCacheHelper {

    /**
     * 10 * 1024 * 1024 = 10485760 bytes; beyond that DiskLruCache evicts the least recently used
     * entries.
     */
    private static final long MAX_SIZE = 10 * 1024 * 1024;

    private DiskLruCache mDiskLruCache;

    public DiskLruCacheHelper(Context context) {
        try {
            mDiskLruCache = DiskLruCache.open(new File(context.getCacheDir(), "trailerCache"), 1, 1, MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, String value) {
        try {
            DiskLruCache.Editor editor = mDiskLruCache.edit(MD5Util.encryptByMD5(key));
            editor.set(0, value);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        try {
            DiskLruCache.Editor editor = mDiskLruCache.edit(MD5Util.encryptByMD5(key));
            // Writes value index 0 of the entry; the stream is closed before commit so all
            // serialized bytes are flushed.
            ObjectOutputStream oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(value);
            oos.close();
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        try {
            DiskLruCache.Snapshot snapshot = mDiskLruCache.get(MD5Util.encryptByMD5(key));
            if (snapshot == null) {
                return null;
            }
            String value = snapshot.getString(0);
            // getString has already read the whole value, so the snapshot can be closed before
            // returning.
            snapshot.close();
            return value;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pair with put(String, Serializable): a string entry read this way fails the stream header
     * check and gives null.
     */
    public Object getAsSerializable(String key) {
        try {
            DiskLruCache.Snapshot snapshot = mDiskLruCache.get(MD5Util.encryptByMD5(key));
            if (snapshot == null) {
                return null;
            }
            ObjectInputStream ois = new ObjectInputStream(snapshot.getInputStream(0));
            Object value = ois.readObject();
            ois.close();
            return value;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        try {
            // Removing an absent key changes nothing.
            mDiskLruCache.remove(MD5Util.encryptByMD5(key));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
