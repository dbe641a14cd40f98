package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.axiom2.http.bean.CardReaderCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderInfo
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockResp
import unnamed.BaseView

class CardReaderSettingContract {

    interface CardReaderSettingView : BaseView.PresenterView {

        /** Draws the card reader's settings; any of them may still be unknown (null). */
        fun showCardReader(cardReader: CardReaderInfo.CardReader?, cardReaderCap: CardReaderCapResp.CardReaderCap?, moduleLock: ModuleLockResp.ModuleLock?)
    }

    interface Presenter : BaseView.MvpPresenter
}
