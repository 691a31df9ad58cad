/*
 * Gson-mapped settings that carry the integer read from key "android" and the "android_lock" flag,
 * which stays false when the key is absent.
 */
package tech.melsavio.ttqhhcm.new_ui.main_container;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AndroidSettings implements Serializable {
    @SerializedName("android")
    private int android;

    @SerializedName("android_lock")
    private boolean androidLock = false;

    public int getAndroid() {
        return android;
    }

    public boolean getAndroidLock() {
        return androidLock;
    }
}
