/*
 * Reports a cloud file together with the check box whose state changed.
 */
package unnamed;

import android.widget.CheckBox;

import com.hikvision.hikconnect.sdk.cloud.CloudFile;

public interface OnFileCheckedListener {
    //选择文件
    void onCheckChanged(CloudFile cloudFile, CheckBox checkBox);
}
