/*
 * Reply giving, under keypadCap, the keypad types that can be enrolled by serial.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class KeypadModCapResp extends BaseResponseStatusResp {
    public AsyncAddModeCap keypadCap;
}
