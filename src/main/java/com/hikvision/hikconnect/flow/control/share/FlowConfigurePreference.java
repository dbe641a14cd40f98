/*
 * Lazily created singleton that stores four display strings for the group screen in the
 * "flow_control" SharedPreferences file. Each setter writes one key with apply(). Each getter
 * reads that key back, or returns a localized string resource when the key has never been written.
 * The public context field must be assigned before any getter or setter runs, because getInstance
 * never sets it.
 */
package com.hikvision.hikconnect.flow.control.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.hikvision.hikconnect.R;

public class FlowConfigurePreference {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile FlowConfigurePreference instance;
    /**
     * Shared by every caller of the singleton; the value assigned last is the one all later reads
     * and writes use.
     */
    public Context context;

    public static FlowConfigurePreference getInstance(){
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads from both creating one.
        if (instance == null){
            synchronized (FlowConfigurePreference.class){
                if (instance == null){
                    instance = new FlowConfigurePreference();
                }
            }
        }
        return instance;
    }

    public final void setDescription(String description){
        // Mode 0 is Context.MODE_PRIVATE. apply() commits to disk asynchronously, but later
        // getters in this process already see the new value.
        SharedPreferences.Editor editor = context.getSharedPreferences("flow_control", 0).edit();
        editor.putString("group_config_description", description);
        editor.apply();
    }

    public final void setException(String exception){
        SharedPreferences.Editor editor = context.getSharedPreferences("flow_control", 0).edit();
        editor.putString("group_config_exception", exception);
        editor.apply();
    }

    public final void setTitleOne(String titleOne){
        SharedPreferences.Editor editor = context.getSharedPreferences("flow_control", 0).edit();
        editor.putString("group_config_title_one", titleOne);
        editor.apply();
    }

    public final void setTitleTwo(String titleTwo){
        SharedPreferences.Editor editor = context.getSharedPreferences("flow_control", 0).edit();
        editor.putString("group_config_title_two", titleTwo);
        editor.apply();
    }

    public final String getDescription(){
        // The resource default applies only when the key is absent, so a stored string, even an
        // empty one, takes priority.
        return context.getSharedPreferences("flow_control", 0).getString("group_config_description", context.getString(R.string.flow_c_available_enter_tips));
    }

    public final String getException(){
        return context.getSharedPreferences("flow_control", 0).getString("group_config_exception", context.getString(R.string.flow_c_waitting_enter_tips));
    }

    public final String getTitleOne(){
        return context.getSharedPreferences("flow_control", 0).getString("group_config_title_one", context.getString(R.string.flow_c_entered_people));
    }

    public final String getTitleTwo(){
        return context.getSharedPreferences("flow_control", 0).getString("group_config_title_two", context.getString(R.string.flow_c_available_enter_people));
    }
}
