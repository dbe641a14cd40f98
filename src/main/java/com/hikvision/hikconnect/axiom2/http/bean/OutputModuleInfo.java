/*
 * Holds one output module's configuration, including nested tamper inputs, and copy() gives a
 * duplicate that stands apart from the source. The copy rebuilds subSystem and every tamper input,
 * so editing the duplicate's lists or tamper entries leaves the original untouched. Scalars and
 * strings are shared, which cannot leak changes because they are immutable.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An output (relay) module's configuration. */
public class OutputModuleInfo implements Serializable {
    public int id;
    public String name;
    public String seq;
    public String model;
    public String moduleType;
    public Boolean related;
    public String status;
    public List<Integer> subSystem;
    public List<TamperInputItem> tamperInputList;
    public Boolean voltProtectEnable;
    public Boolean currentProtectEnable;
    public Integer heartBeatInterval;

    public static class TamperInputItem implements Serializable {
        public TamperInput tamperInput;
    }

    public static class TamperInput implements Serializable {
        public Integer id;
        public Boolean enabled;
        /** OutputModuleStatusEnum */
        public String mode;
    }

    /**
     * Each field is copied by hand, so a field added to the class must also be added here.
     * Otherwise the duplicate gets null for it, or 0 for id.
     */
    public OutputModuleInfo copy() {
        OutputModuleInfo m = new OutputModuleInfo();
        m.id = id;
        m.name = name;
        m.seq = seq;
        m.model = model;
        m.moduleType = moduleType;
        m.related = related;
        m.status = status;
        // A null list stays null rather than becoming empty, so the copy keeps the source's
        // absent-versus-empty state.
        m.subSystem = subSystem == null ? null : new ArrayList<>(subSystem);
        if (tamperInputList != null) {
            m.tamperInputList = new ArrayList<>();
            for (TamperInputItem item : tamperInputList) {
                TamperInputItem c = new TamperInputItem();
                // An item with no tamperInput is still added, so list size and order survive. For
                // example, three items with an empty second copy as three items with an empty
                // second.
                if (item.tamperInput != null) {
                    c.tamperInput = new TamperInput();
                    c.tamperInput.id = item.tamperInput.id;
                    c.tamperInput.enabled = item.tamperInput.enabled;
                    c.tamperInput.mode = item.tamperInput.mode;
                }
                m.tamperInputList.add(c);
            }
        }
        m.voltProtectEnable = voltProtectEnable;
        m.currentProtectEnable = currentProtectEnable;
        m.heartBeatInterval = heartBeatInterval;
        return m;
    }
}
