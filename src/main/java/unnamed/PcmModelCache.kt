/*
 * Holds one shared, unencrypted MapPreference named "PCM_MODEL" that maps string keys to PcmModel.
 * The TypeToken gives Gson the full generic HashMap type, so stored values come back as PcmModel
 * rather than as generic maps.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType

object PcmModelCache {
    @JvmField
    val cache: MapPreference<String, PcmModel> =
        MapPreference.createLocalDefault<String, PcmModel>(
            "PCM_MODEL",
            EncryptType.NO_ENCRYPT,
            object : TypeToken<HashMap<String, PcmModel>>() {}.type
        )
}
