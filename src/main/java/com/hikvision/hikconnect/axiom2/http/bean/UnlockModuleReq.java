package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** Unlocks locked-out modules: operType "unlock" and the modules by id and LockModuleTypeEnum. */
public class UnlockModuleReq {
    public String operType;
    public List<ModuleInfoItem> list;

    public static class ModuleInfoItem {
        public ModuleInfo moduleInfo;
    }

    public static class ModuleInfo {
        public Integer id;
        public String type;
    }
}
