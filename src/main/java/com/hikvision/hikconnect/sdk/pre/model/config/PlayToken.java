/*
 * Realm entity holding one stream-fetch token string, keyed by the token itself, together with the
 * time it was created. Both constructors stamp time with the current wall-clock milliseconds. The
 * public getters and setters go through the realmGet$/realmSet$ accessors, which a Realm proxy
 * subclass overrides to read and write the stored row.
 */
package com.hikvision.hikconnect.sdk.pre.model.config;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import unnamed.PlayTokenRealmInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * 取流令牌
 * @ClassName PlayToken
 */
@RealmClass
public class PlayToken implements PlayTokenRealmInterface, RealmModel {

	/**
	 * Primary key, so no two stored rows can share the same token value.
	 */
	@PrimaryKey
	String token;

	long time;

	public PlayToken() {
		// Realm proxy subclasses bind their object context before any field is written
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$time(System.currentTimeMillis());
	}

	public PlayToken(String token) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$time(System.currentTimeMillis());
		realmSet$token(token);
	}

	public String getToken() {
		return realmGet$token();
	}

	public void setToken(String token) {
		realmSet$token(token);
	}

	public long getTime() {
		return realmGet$time();
	}

	public void setTime(long time) {
		realmSet$time(time);
	}

	@Override
	public long realmGet$time() {
		return time;
	}

	@Override
	public String realmGet$token() {
		return token;
	}

	@Override
	public void realmSet$time(long time) {
		this.time = time;
	}

	@Override
	public void realmSet$token(String token) {
		this.token = token;
	}

}
