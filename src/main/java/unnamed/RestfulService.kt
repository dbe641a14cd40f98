package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RestfulService {

    /** The area list, read in the background and handed to the observer on the main thread. */
    @JvmStatic
    fun getAreaList(context: Context): Request<List<AreaItem>> =
        Request(Observable.fromCallable { AreaHelper.getAreas(context) })

    class Request<T>(private val observable: Observable<T>) {
        fun execute(observer: Observer<in T>) {
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }
    }
}
