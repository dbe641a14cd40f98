/*
 * Drives the settings list for one output module and its single output. ModuleSearchSubscriber
 * picks the module matching the requested number. loadOutputs then fetches output capabilities
 * (unless cached), the output config and the subsystem list together, and buildItems turns the
 * results into option rows once every request completes. A row selection comes back through the
 * companion's callable references, which edit a copy of the held module or output and pass it to
 * saveSelection or saveModuleSelection. Those post the copy to the device and replace outputInfo
 * or outputModuleInfo only on success, so the four nullable fields are shared state read by every
 * builder and save handler.
 */
package com.hikvision.hikconnect.axiom2.extdev.extset

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.constant.OutputModuleStatusEnum
import com.hikvision.hikconnect.axiom2.constant.ScenarioTypeEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.ConfigOutputInfo
import com.hikvision.hikconnect.axiom2.http.bean.ConfigOutputModuleInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputCapResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputCondReq
import com.hikvision.hikconnect.axiom2.http.bean.OutputConfigSearchResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleCapResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleCapabilityResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleTypeCap
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCondReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.ModuleTypeEnum
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import java.util.UUID
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.BaseContract
import unnamed.ExtDevOption

class OutputModulePresenter(val view: ExtDevSettingListContract.View2) : ExtDevSettingListPresenter(view) {

  /**
   * These stay null until ModuleSearchSubscriber and loadOutputs fill them, and each save handler
   * replaces one only after the device accepts the change.
   */
  var outputInfo: OutputInfo? = null
  var outputCapInfo: OutputCapInfo? = null
  var outputModuleInfo: OutputModuleInfo? = null
  var moduleCap: OutputModuleCapResp? = null

  val presenterView: ExtDevSettingListContract.View2
    get() = view
  /**
   * Module number of the last loadOutputs call, reused by reloadOutputs, which sends 0 while it is
   * still null.
   */
  private var moduleNo: Int? = null

  companion object {
    /**
     * Each of these three classes binds the presenter to one selection handler, so a row can hold
     * a plain (ExtDevOption) -> Unit callback.
     */
    class OriginalStatusReference(private val presenter: OutputModulePresenter) : (ExtDevOption) -> Unit {
      override fun invoke(p1: ExtDevOption) {
        onOriginalStatusSelect(presenter, p1)
      }
    }


    class TamperInputStatusReference(private val presenter: OutputModulePresenter) : (ExtDevOption) -> Unit {
      override fun invoke(p1: ExtDevOption) {
        onTamperInputStatusSelect(presenter, p1)
      }
    }

    class HeartBeatReference(private val presenter: OutputModulePresenter) : (ExtDevOption) -> Unit {
      override fun invoke(p1: ExtDevOption) {
        onHeartBeatSelect(presenter, p1)
      }
    }

    /**
     * opt.value arrives as the raw status: it is stored into the copy first and only then
     * overwritten with the localized label, so the device receives the raw value while the row
     * shows text.
     */
    private fun onOriginalStatusSelect(presenter: OutputModulePresenter, opt: ExtDevOption) {
      presenter.outputInfo?.copy()?.also {
        it.originalStatus = opt.value
        opt.value = presenter.getString(OutputModuleStatusEnum.fromStatus(it.originalStatus)?.stringId)
        presenter.saveSelection(it, opt)
      }
    }

    /**
     * Same order as above, writing the mode of the first tamper input; if the module has no tamper
     * input list the mode is not set, but the save is still sent.
     */
    private fun onTamperInputStatusSelect(presenter: OutputModulePresenter, opt: ExtDevOption) {
      presenter.outputModuleInfo?.copy()?.also {
        it.tamperInputList?.firstOrNull()?.tamperInput?.mode = opt.value
        opt.value = presenter.getString(OutputModuleStatusEnum.fromStatus(opt.value)?.stringId)
        presenter.saveModuleSelection(it, opt)
      }
    }

    /**
     * A non-numeric value becomes a null interval on the copy and the row shows 0; "30" is saved
     * as 30 and shown through intToString(30).
     */
    private fun onHeartBeatSelect(presenter: OutputModulePresenter, opt: ExtDevOption) {
      presenter.outputModuleInfo?.copy()?.also {
        it.heartBeatInterval = opt.value?.toIntOrNull()
        opt.value = StringUtils.intToString(it.heartBeatInterval ?: 0)
        presenter.saveModuleSelection(it, opt)
      }
    }

    private fun loadOutputs(presenter: OutputModulePresenter, moduleId: Int) {
      presenter.moduleNo = moduleId
      val tasks = mutableListOf<Observable<*>>()

      // Capabilities come from the per-device cache first; only the missing ones are requested,
      // and onNext caches the answers.
      presenter.outputCapInfo = Axiom2CacheManager.getInstance().getOutputCap(presenter.deviceId)
      presenter.moduleCap = Axiom2CacheManager.getInstance().getOutputModCap(presenter.deviceId)
      if (presenter.outputCapInfo == null) {
        val task: Observable<*> = Axiom2HttpUtil.getOutputCap(presenter.deviceId)
        tasks.add(task)
      }
      if (presenter.moduleCap == null) {
        val task: Observable<*> = Axiom2HttpUtil.getOutputModCap(presenter.deviceId)
        tasks.add(task)
      }
      // The output config and the subsystem list are requested on every load, whatever the cache
      // holds.
      val task: Observable<*> = Axiom2HttpUtil.getOutputConfigByPage(presenter.deviceId, buildOutputCond(moduleId))
      tasks.add(task)

      tasks.add(Axiom2HttpUtil.getSubsysConfig(presenter.deviceId))

      // merge runs the requests concurrently and emits responses in arrival order, so onNext
      // switches on the response type rather than on position.
      val httpTaskTotal = Observable.merge(tasks)
      presenter.subscribe(httpTaskTotal, object : Axiom2Subscriber<Any>(presenter.view) {
        override fun onNext(result: Any?) {
          when (result) {
            is OutputModuleCapabilityResp -> {
              setModuleCapResp(presenter, result.OutputModuleCap)
              Axiom2CacheManager.getInstance().saveOutputModCap(presenter.deviceId, moduleCapRespOf(presenter))
            }
            is OutputCapResp -> {
              presenter.outputCapInfo = result.OutputCap
              Axiom2CacheManager.getInstance().saveOutputCap(presenter.deviceId, presenter.outputCapInfo)
            }
            is OutputConfigSearchResp -> {
              presenter.outputInfo = result.OutputSearch?.List?.firstOrNull()?.Output
            }
            is SubsysConfigResp -> {
              Axiom2DataManager.getInstance().saveSubsystems(result.List)
            }
          }
        }

        // Rows are built only after all merged requests finish; an error in any of them ends the
        // stream through onError instead, so no rows are built.
        override fun onComplete() {
          super.onComplete()
          buildItems(presenter)
        }

        override fun onError(e: Throwable?) {
          super.onError(e)
          presenter.view.hideLoading()
        }

        override fun dismissWaiting() {
          super.dismissWaiting()
          presenter.view.dismissWaitingDialog()
        }
      })
    }

    private fun setModuleInfo(presenter: OutputModulePresenter,
                              moduleInfo: OutputModuleInfo?) {
      presenter.outputModuleInfo = moduleInfo
    }

    private fun moduleInfoOf(presenter: OutputModulePresenter): OutputModuleInfo? {
      return presenter.outputModuleInfo
    }

    private fun setModuleCapResp(presenter: OutputModulePresenter,
                                 module: OutputModuleCapResp?) {
      presenter.moduleCap = module
    }

    private fun moduleCapRespOf(presenter: OutputModulePresenter): OutputModuleCapResp? {
      return presenter.moduleCap
    }

    /**
     * The search ID is a random UUID without hyphens (32 hex characters). The query asks for up to
     * 1000 outputs from position 0 of the given module, restricted to the extendWireless module
     * type.
     */
    private fun buildOutputCond(moduleNo: Int): OutputCondReq {
      return OutputCondReq().also {
        it.OutputCond = ZoneCondReq.ZoneCond().also { cond ->
          cond.searchID = UUID.randomUUID().toString().replace("-", "")
          cond.maxResults = 1000
          cond.searchResultPosition = 0
          cond.outputModuleNo = moduleNo
          cond.moduleType = ModuleTypeEnum.extendWireless.name
        }
      }
    }

    /**
     * The local capInfo is the module-type capability matching the current module's type. It
     * shadows the output capability in presenter.outputCapInfo. Rows are appended to the view's existing
     * list.
     */
    private fun buildItems(presenter: OutputModulePresenter) {
      // Setting rows need both outputInfo and multiSelectEnabled, and each appears only when its
      // capability is present. The first argument of create is the row type that saveSelection and
      // saveModuleSelection switch on.
      val items = presenter.view.getItems()
      val capInfo: OutputModuleTypeCap? = presenter.moduleCap?.`moduleTypeList`?.firstOrNull { `is` -> `is`.moduleType == presenter.outputModuleInfo?.`moduleType` }
      presenter.outputInfo?.also {
        presenter.view.updateItem(it.name, presenter.outputModuleInfo?.seq)
        if (presenter.multiSelectEnabled) {
          if (presenter.outputCapInfo?.`subSystemNo` != null) {
            items.add(ExtDevOption.builder.create(10, AppResources.string.relate_subsys, presenter.subSystemText()))
          }
          // An opt list that is present but empty hides the row; scenarioType below follows the
          // same rule.
          if (presenter.outputCapInfo?.`originalStatus`?.`opt` != null && presenter.outputCapInfo?.`originalStatus`?.`opt`?.isNotEmpty() == true) {
            items.add(ExtDevOption.builder.create(11, AppResources.string.ax2_module_relay_init, presenter.getString(OutputModuleStatusEnum.fromStatus(it.originalStatus)?.stringId)))
          }
          if (presenter.outputCapInfo?.`scenarioType`?.`opt` != null && presenter.outputCapInfo?.`scenarioType`?.`opt`?.isNotEmpty() == true) {
            items.add(ExtDevOption.builder.create(12, AppResources.string.ax2_module_relay_scenario, presenter.scenarioText(it.scenarioType)))
          }
          // The tamper status row (14) is added only while tamper input is enabled, directly after
          // its toggle (13); saveModuleSelection relies on that position.
          if (capInfo?.`tamperInputList` != null) {
            val tamperInput = presenter.outputModuleInfo?.tamperInputList?.firstOrNull()?.tamperInput
            items.add(ExtDevOption.builder.create(13, AppResources.string.ax2_module_relay_tamper_input, tamperInput?.enabled))
            if (tamperInput?.enabled == true) {
              items.add(ExtDevOption.builder.create(14, AppResources.string.ax2_module_relay_tamper_input_status, presenter.getString(OutputModuleStatusEnum.fromStatus(tamperInput.mode)?.stringId)))
            }
          }
          if (capInfo?.`currentProtectEnable` != null) {
            items.add(ExtDevOption.builder.create(21, AppResources.string.ax2_module_relay_current_protect, presenter.outputModuleInfo?.`currentProtectEnable`))
          }

          if (capInfo?.`voltProtectEnable` != null) {
            items.add(ExtDevOption.builder.create(15, AppResources.string.ax2_module_relay_volt_protect, presenter.outputModuleInfo?.`voltProtectEnable`))
          }

          if (presenter.moduleCap?.`heartBeatInterval` != null) {
            items.add(ExtDevOption.builder.create(16, AppResources.string.heart_beat_range_title, StringUtils.intToString(presenter.outputModuleInfo?.`heartBeatInterval` ?: 0)))
          }
        }
      }
      // The divider goes on the last row before the test actions; if no setting row was added, it
      // lands on whatever row the list already ended with.
      if (items.isNotEmpty()) {
        items.last().hasDivider = true
      }
      // Signal test needs multiSelectEnabled, but find-me is offered whenever the matching
      // module-type capability supports it.
      if (presenter.multiSelectEnabled && capInfo?.`isSupportSignalTest` == true) {
        items.add(ExtDevOption.builder.create(17, AppResources.string.signal_strength_test_label, AppResources.drawable.icon_status_mobile_sign_test))
      }
      if (capInfo?.`isSupportFindMe` == true) {
        items.add(ExtDevOption.builder.create(18, AppResources.string.ax2_findme_test, AppResources.drawable.axiom2_icon_device_find_me))
      }
      presenter.view.showLoading()
    }

    private fun reloadOutputs(presenter: OutputModulePresenter) {
      // This subscriber has no view, so the re-fetch shows no loading state. moduleNo is the
      // module loadOutputs last loaded.
      presenter.subscribe(Axiom2HttpUtil.getOutputConfigByPage(presenter.deviceId, buildOutputCond(presenter.moduleNo ?: 0)), object : Axiom2Subscriber<Any>() {
        override fun onNext(result: Any) {
          val resp = result as OutputConfigSearchResp
          // An empty search result keeps the previous outputInfo.
          resp.OutputSearch?.List?.firstOrNull()?.Output?.also {
            presenter.outputInfo = it
          }
        }
      })
    }
  }

  /**
   * Picks the entry whose module id equals moduleNo and continues with loadOutputs for it; with no
   * match, outputModuleInfo becomes null and loading stops there.
   */
  class ModuleSearchSubscriber(private val presenter: OutputModulePresenter,
                               private val moduleNo: Int?,
                               view: BaseContract.View) : Axiom2Subscriber<Any>(view) {
    override fun onNext(result: Any) {
      result as OutputModuleResp
      setModuleInfo(presenter, result.list?.firstOrNull { next ->
        next?.`OutputModule`?.`id` == moduleNo
      }?.`OutputModule`)

      moduleInfoOf(presenter)?.also {
        loadOutputs(presenter, it.id)
      }
    }

    /**
     * Both the waiting dialog and the loading state are closed here, since no later step will run.
     */
    override fun onError(e: Throwable?) {
      super.onError(e)
      presenter.view.dismissWaitingDialog()
      presenter.view.hideLoading()
    }
  }

  /**
   * Joins localized scenario names with commas; two types give "A,B", and a null or empty list
   * gives an empty string.
   */
  public fun scenarioText(list: List<String>?): String {
    val builder = StringBuilder()
    list?.forEach {
      if (builder.isNotEmpty()) builder.append(",")
      builder.append(getString(ScenarioTypeEnum.fromType(it)?.stringId))
    }
    return builder.toString()
  }

  /**
   * An empty subsystem list reads as the not-related text, while a null list falls to the else
   * branch and yields an empty string. Each id uses the cached subsystem name or the formatted
   * fallback: for ids 1 and 2 with only 1 named, the result is that name, a comma, then the
   * formatted text for 2.
   */
  private fun subSystemText(): String {
    if (outputInfo?.`subSystem`?.isEmpty() == true) {
      return getString(AppResources.string.unrelate_now)
    } else {
      val builder = StringBuilder()
      outputInfo?.`subSystem`?.forEach {
        val subName: String = Axiom2DataManager.getInstance().getSubsystemName(it)
          ?: getFormattedString(AppResources.string.subsystem_name_format, it)
        if (builder.isNotEmpty()) builder.append(",")
        builder.append(subName)
      }
      return builder.toString()
    }
  }

  /**
   * Writes info to the output id currently held (0 when none) and adopts info locally only after
   * success. Row type 20 shows the new name as a toast, and 10 refreshes the subsystem text and
   * rows and then re-fetches the output. Other types show opt.value, which the companion handlers
   * have already turned into display text.
   */
  override fun saveSelection(info: OutputInfo, opt: ExtDevOption) {
    view.showWaitingDialog()
    subscribe(Axiom2HttpUtil.setOutputConfig(deviceId, outputInfo?.id ?: 0, ConfigOutputInfo().also {
      it.Output = info
    }), object : Axiom2Subscriber<Any>(view) {

      override fun onNext(result: Any?) {
        outputInfo = info
        when (opt.type) {
          20 -> {
            view.showToast(outputInfo?.name)
          }
          10 -> {
            opt.detail = subSystemText()
            outputInfo?.also {
              buildSubSystemItems(it)
            }

            /* 子系统配置成功后更新输出口子系统 */
            reloadOutputs(this@OutputModulePresenter)

            view.showLoading()
          }
          else -> {
            opt.detail = opt.value ?: ""
            view.showLoading()
          }
        }
      }

      override fun dismissWaiting() {
        super.dismissWaiting()
        view.dismissWaitingDialog()
      }

    })
  }

  /**
   * A rename: the module takes the new name (the hub's device list shows the module's name), then
   * its output does, through saveSelection.
   */
  fun updateOutput(info: OutputInfo, opt: ExtDevOption) {
    // Without a loaded module, only the output is renamed.
    val module = outputModuleInfo?.copy() ?: return saveSelection(info, opt)
    module.name = info.name
    view.showWaitingDialog()
    subscribe(Axiom2HttpUtil.setOutputModConfig(deviceId, module.id, ConfigOutputModuleInfo().also {
      it.OutputModule = module
    }), object : Axiom2Subscriber<Any>(view) {
      // The output is saved only after the module write succeeds; saveSelection opens its own
      // waiting dialog. On error the output is left unchanged.
      override fun onNext(result: Any?) {
        outputModuleInfo = module
        saveSelection(info, opt)
      }

      override fun onError(e: Throwable?) {
        super.onError(e)
        view.dismissWaitingDialog()
      }
    })
  }

  /**
   * The request targets the module id currently held, not info.id; callers pass a copy of that
   * same module. On success, a set targetValue replaces opt.value before the row detail is filled
   * from it.
   */
  fun saveModuleSelection(info: OutputModuleInfo, opt: ExtDevOption) {
    view.showWaitingDialog()
    subscribe(Axiom2HttpUtil.setOutputModConfig(deviceId, outputModuleInfo?.id ?: 0, ConfigOutputModuleInfo().also {
      it.OutputModule = info
    }), object : Axiom2Subscriber<Any>(view) {

      override fun onNext(result: Any?) {
        outputModuleInfo = info
        opt.targetValue?.let { opt.value = it }
        when (opt.type) {
          // Type 19 redraws the whole list and returns early, skipping showLoading.
          19 -> {
            view.refreshItems()
            return
          }
          // Toggling tamper input inserts the status row right after the toggle when enabled, or
          // removes the row at that position when disabled, matching the layout buildItems
          // produces.
          13 -> {
            opt.detail = opt.value ?: ""
            val items = view.getItems()
            val index = items.indexOf(opt)
            val tamperInputStatus = moduleInfoOf(this@OutputModulePresenter)?.`tamperInputList`?.firstOrNull()?.tamperInput
            if (tamperInputStatus?.enabled == true) {
              items.add(index + 1, ExtDevOption.builder.create(14, AppResources.string.ax2_module_relay_tamper_input_status, getString(OutputModuleStatusEnum.fromStatus(tamperInputStatus.mode)?.stringId)))
            } else {
              items.removeAt(index + 1)
            }
          }
          else -> {
            opt.detail = opt.value ?: ""
          }
        }
        view.showLoading()
      }

      override fun dismissWaiting() {
        super.dismissWaiting()
        view.dismissWaitingDialog()
      }
    })
  }
}
