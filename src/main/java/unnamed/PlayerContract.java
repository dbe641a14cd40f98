/*
 * Declares the view and presenter contracts of a player screen on the MVP base types: the view
 * shows loading or errors and toggles its controls.
 */
package unnamed;

public interface PlayerContract {
    interface PlayerViewContract extends MvpContract.View2 {
        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 显示错误信息
         * @param msg 错误信息
         */
        void showError(String msg);

        void setControlsEnabled(boolean enable);
    }

    interface PlayerPresenterContract extends MvpContract.Presenter {

    }
}
