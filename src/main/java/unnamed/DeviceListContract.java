package unnamed;

import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter;

import java.util.List;

/** MVP contract of a list screen (BaseListFragment) and its presenter. */
public interface DeviceListContract {

    interface Presenter extends MvpContract.Presenter {
    }

    interface View2 extends MvpContract.View2 {

        /** Replaces the rows and shows the list. */
        void showList(List<?> list);

        /** Adds rows below the ones shown. */
        void appendList(List<?> list);

        BaseRecycleViewAdapter<?> getListAdapter();

        void showLoadError();

        void showEmptyList();

        void showListContent();
    }
}
