/*
 * Loads one zone's configuration and the hub's zone capabilities with a single merged request and
 * keeps both in fields for the settings screen. loadZone must finish with a configuration before
 * setSilent or deleteZone is called, because both start from a copy of zoneConfig. Each change is
 * sent through save, and the kept configuration or the view is updated only after the hub accepts
 * it.
 */
package com.hikvision.hikconnect.alarmhost.axiom.view;

import com.hikvision.hikconnect.alarmhost.axiom.main.AxiomSubscriber;
import com.hikvision.hikconnect.alarmhost.axiom.main.BaseAxiomPresenter;
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapInfo;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapResp;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneItemConfigInfo;

import io.reactivex.Observable;
import unnamed.AxiomHubDataManager;

/**
 * Loads one zone of the 1st-generation hub in AxiomHubDataManager (its settings and what the hub
 * can set on zones) and writes the changes made on its settings screen.
 */
class DefendZoneSettingPresenter extends BaseAxiomPresenter implements DefendZoneSettingContract.Presenter {

    private final DefendZoneSettingContract.View2 view;
    /**
     * Read once, when the presenter is built, so a later change of hub in AxiomHubDataManager does
     * not move this presenter to another hub.
     */
    private final String serial = AxiomHubDataManager.getInstance().getSerialNumber();
    private final int zoneId;
    /**
     * Both fields stay null until loadZone's onNext receives a reply of the matching type.
     */
    ZoneConfigResp zoneConfig;
    ZoneCapInfo capInfo;

    DefendZoneSettingPresenter(DefendZoneSettingContract.View2 view, int zoneId) {
        super(view);
        this.view = view;
        this.zoneId = zoneId;
    }

    @SuppressWarnings("unchecked")
    void loadZone() {
        view.showLoading();
        // The raw casts let the two differently typed replies share one Observable<Object>. merge
        // runs both requests at once and emits each reply as it arrives, so onNext tells them
        // apart by type, not by order.
        Observable<Object> requests = Observable.merge((Observable) Axiom2HttpUtil.getZoneCap(serial),
                (Observable) Axiom2HttpUtil.getZoneConfigById(serial, zoneId));
        subscribe(requests, new AxiomSubscriber<Object>(view, false) {
            @Override
            public void onNext(Object o) {
                if (o instanceof ZoneCapResp) {
                    capInfo = ((ZoneCapResp) o).ZonesCap;
                } else if (o instanceof ZoneItemConfigInfo) {
                    zoneConfig = ((ZoneItemConfigInfo) o).Zone;
                }
            }

            @Override
            public void onError(Throwable e) {
                // If either request fails, merge ends with this error and onComplete is not
                // called, so the load failure is shown only once.
                super.onError(e);
                view.showLoadFailure();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This runs after both replies have arrived. Only a missing configuration counts
                // as a failure: capInfo is passed on as it is, even when null.
                if (zoneConfig == null) {
                    view.showLoadFailure();
                } else {
                    view.bindZoneConfig(zoneConfig, capInfo);
                }
            }
        });
    }

    /** Turns the zone's silent alarm on or off. */
    void setSilent(final boolean silent) {
        // The kept zoneConfig is not edited until the hub accepts the change, so it still matches
        // the hub if the save fails.
        ZoneConfigResp change = zoneConfig.copy();
        change.silentEnabled = silent;
        save(change, new Runnable() {
            @Override
            public void run() {
                zoneConfig.silentEnabled = silent;
                view.setSilentState(silent);
            }
        });
    }

    /** Unlinks the zone's detector from the hub, which deletes the zone. */
    void deleteZone() {
        ZoneConfigResp change = zoneConfig.copy();
        change.relateDetector = false;
        save(change, new Runnable() {
            @Override
            public void run() {
                view.deleteZone();
            }
        });
    }

    /**
     * Wraps the change in ZoneItemConfigInfo, the same wrapper that loadZone reads. done runs only
     * from onSuccess, so a failed save leaves the fields and the view unchanged.
     */
    private void save(ZoneConfigResp change, final Runnable done) {
        ZoneItemConfigInfo info = new ZoneItemConfigInfo();
        info.Zone = change;
        subscribe(Axiom2HttpUtil.setZoneConfig(serial, zoneId, info), new AxiomSubscriber<Object>(view, true) {
            @Override
            public void onSuccess() {
                done.run();
            }
        });
    }
}
