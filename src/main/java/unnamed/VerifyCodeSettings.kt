/*
 * Keeps a secure, SYSTEM_LEVEL string-to-string map of local device verify codes, with its generic
 * type captured through TypeToken.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType

object VerifyCodeSettings {
    @JvmField val localDeviceVerifyCode = MapPreference.factory.createSecure<String, String>("LOCAL_DEVICE_VERIFY_CODE", NullSpNameProvider, EncryptType.SYSTEM_LEVEL, object : TypeToken<HashMap<String, String>>() {}.getType())
}
