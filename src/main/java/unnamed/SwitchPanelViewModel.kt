/*
 * Loads a switch's panel layout and runtime status and exposes them to data-bound views.
 * loadPanels fetches the layout on an IO thread, stores it in panelStatus, then chains into
 * loadSwitchInfo. That call fills CPU, memory, power and uptime fields and passes the port list to
 * setPortList. setPortList gives each panel element its row, border type and port state off the
 * main thread, then publishes the first panel through panelInfoData. Load outcomes go to
 * loadResults, every subscription is held in disposables until onCleared, and context must be set
 * before a switch-info result arrives.
 */
package unnamed

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hikvision.hikconnect.pm.business.switches.model.business.SwitchModel
import com.hikvision.hikconnect.pm.business.switches.model.entity.PortInfo
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PanelElement
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PanelInfo
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PanelPortState
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PortFailureEnum
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PortLinkStatusEnum
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.SwitchPanelStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwitchPanelViewModel(private val switchModel: SwitchModel) : ViewModel() {

    var loadDisposable: Disposable? = null
    val disposables = CompositeDisposable()
    /**
     * Null until loadPanels succeeds; while null, setPortList publishes nothing, though
     * loadSwitchInfo still fills the other fields.
     */
    private var panelStatus: SwitchPanelStatus? = null
    /**
     * Read when a switch-info result is formatted; if it was never assigned, that access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * 已用电量
     */
    val usedPower = ObservableFloat()
    /**
     * 最近一周最大POE功率
     */
    val weekPoeCrest = ObservableFloat()
    /**
     * 最大供电功率
     */
    val fullPower = ObservableFloat(-1F)
    val statusText = ObservableField("")
    /**
     * CPU使用率
     */
    val cpuUsage = ObservableInt(-1)
    /**
     * 内存使用率
     */
    val memoryUsage = ObservableInt(-1)
    val loaded = ObservableBoolean(false)
    val workTime = ObservableField("")
    val errorText = ObservableField("")

    /**
     * Either load can post Failure, but only loadSwitchInfo posts Success, so a successful
     * loadPanels is reported only after its chained info load finishes.
     */
    val loadResults = MutableLiveData<LoadResult<Boolean>>()
    /**
     * 交换机面板
     */
    val panelInfoData = MutableLiveData<PanelInfo>()

    /**
     * 加载交换机面板
     */
    fun loadPanels() {
        // subscribeOn puts the callable on the IO scheduler wherever it sits in the chain, and
        // observeOn delivers results and errors on the main thread, where the fields are set.
        val disposable = Observable.fromCallable { switchModel.getSwitchPanels() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                panelStatus = it
                // Runs after the layout is stored, so setPortList finds panelStatus filled.
                loadSwitchInfo()
            }, Consumer {
                it.printStackTrace()
                loadResults.value = LoadResult.Failure(it)
            })
        disposables.add(disposable)
    }

    fun loadSwitchInfo() {
        // blockingGet waits for the Single on the IO thread, so fromCallable gets a plain value.
        val disposable = Observable.fromCallable { switchModel.getSwitchInfo().blockingGet() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                val result = it
                cpuUsage.set(result.cpuUsage)
                loaded.set(true)
                workTime.set(RunningTimeFormatter.formatRunningTime(context, result.workTime.toLong()))
                memoryUsage.set(result.memoryUsage.toInt())
                weekPoeCrest.set(result.weekPOECrest)
                usedPower.set(result.usedPower)
                fullPower.set(result.fullPower)
                // setPortList launches a coroutine and returns at once, so the Success below is
                // posted before panelInfoData updates.
                setPortList(result.portList)
                loadResults.value = LoadResult.Success(true)
            }, Consumer {
                it.printStackTrace()
                loadResults.value = LoadResult.Failure(it)
            })
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * 计算面板元素的行、边框类型和端口状态
     */
    private fun setPortList(portList: List<PortInfo>) {
        // viewModelScope runs on the main dispatcher, so panelInfoData is set on the main thread
        // after the Default-dispatcher work; only the first PanelInfo is used.
        viewModelScope.launch {
            panelStatus?.PanelStatus?.PanelInfo?.firstOrNull()?.let { panelInfo ->
                withContext(Dispatchers.Default) {
                    val list = mutableListOf<PanelElement>()
                    var index = 0
                    var row = panelInfo.row
                    var borderIndex = 0
                    panelInfo.Element?.forEach { element ->
                        element.row = if (row == 1) 1 else (index % row) + 1
                        if (element.type == "border") {
                            borderIndex++
                            if (row == 1) {
                                // On single-row panels, borders 1 to 4 get types 1, 2, 1 and 2.
                                element.borderType = if (borderIndex % 2 == 1) 1 else 2
                            } else {
                                // On multi-row panels, borders 1 to 4 get types 3 to 6, then the
                                // counter resets, so the fifth border gets type 3 again.
                                element.borderType = borderIndex + 2
                                if (borderIndex == 4) {
                                    borderIndex = 0
                                }
                            }
                        }
                        // An element with no matching port id keeps its existing portState.
                        portList.find { it.id == element.portId }?.let { portInfo ->
                            if (portInfo.linkState == PortLinkStatusEnum.CONNECTED) {
                                element.portState = PanelPortState.CONNECT
                            } else {
                                // Only these three failure kinds count as a fault; any other
                                // unconnected port shows as disconnected.
                                if (portInfo.portFailureEnum == PortFailureEnum.ElectricalPortLost
                                    || portInfo.portFailureEnum == PortFailureEnum.OpticalPortLost
                                    || portInfo.portFailureEnum == PortFailureEnum.PortLostPOE
                                ) {
                                    element.portState = PanelPortState.FAULT
                                } else {
                                    element.portState = PanelPortState.DISCONNECT
                                }
                            }
                        }
                        list.add(element)
                        index++
                    }
                    // Elements are changed in place and added back in the same order; a null
                    // Element list becomes an empty one.
                    panelInfo.Element = list
                }
                panelInfoData.value = panelInfo

            }
        }
    }

    /**
     * Any emitted value starts a new info load; the value itself is ignored, and the panel layout
     * is not reloaded.
     */
    class SwitchInfoRefresher<T>(private val viewModel: SwitchPanelViewModel) : Consumer<T> {
        override fun accept(t: T) {
            viewModel.loadSwitchInfo()
        }
    }
}
