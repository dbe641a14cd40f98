package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem

/**
 * The areas (server regions) the app offers, from the list shipped with it (res/raw/account_areas.json).
 */
object AreaHelper {

    @JvmStatic
    fun getAreas(context: Context): List<AreaItem> {
        val json = context.resources.openRawResource(R.raw.account_areas).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, object : TypeToken<List<AreaItem>>() {}.type)
    }
}
