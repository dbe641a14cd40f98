package com.hikvision.hikconnect.alarmhost.axiom.view;

import unnamed.BaseContract;
import unnamed.MvpContract;

/**
 * The view and presenter of the 1st-generation hub's screens: the alarm hub screens' base view
 * (waiting dialog, toasts, loading) and a presenter that follows the screen's lifecycle.
 */
public class BaseAxiomContract {

    public interface Presenter extends MvpContract.Presenter {
    }

    public interface View extends BaseContract.View {
    }
}
