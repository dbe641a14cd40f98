package com.hikvision.hikconnect.sdk.proguard;

/** Marks a class whose members keep their names in a shrunk build: models read by reflection (JSON, Realm). */
public interface ProguardFree {
}
