package com.hikvision.hikconnect.axiom2.http.bean;

/**
 * The lock-out of a keypad or card reader: after maxTryTimes wrong tries it is locked for
 * lockedTime seconds (status "lock") until it is unlocked.
 */
public class ModuleLockResp extends BaseResponseStatusResp {
    public ModuleLock ModuleLock;

    public static class ModuleLock {
        public Integer id;
        public String type;
        public Integer lockedTime;
        public Integer maxTryTimes;
        /** LockStatusEnum */
        public String status;

        public ModuleLock copy() {
            ModuleLock lock = new ModuleLock();
            lock.id = id;
            lock.type = type;
            lock.lockedTime = lockedTime;
            lock.maxTryTimes = maxTryTimes;
            lock.status = status;
            return lock;
        }
    }
}
