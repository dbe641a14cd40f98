/*
 * Supplies a ViewModel factory bound to one switch id, so the switch panel ViewModel can get
 * constructor arguments that the default factory cannot pass.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hikvision.hikconnect.pm.business.switches.model.IsapiSwitchService
import com.hikvision.hikconnect.pm.business.switches.model.business.SwitchModelImpl

object SwitchViewModelFactoryProvider {
    fun createFactory(switchId: String): ViewModelProvider.NewInstanceFactory {
        return object :ViewModelProvider.NewInstanceFactory(){

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // When SwitchPanelViewModel or one of its supertypes is requested, builds it over
                // a SwitchModelImpl that reaches the switch through an ISAPI service from
                // IsapiFactory; any other class falls back to the base factory's no-argument
                // construction.
                return if (modelClass.isAssignableFrom(SwitchPanelViewModel::class.java)){
                    @Suppress("UNCHECKED_CAST")
                    SwitchPanelViewModel(
                        SwitchModelImpl(
                            switchId,
                            IsapiFactory.instance.emitter()
                                .create(IsapiSwitchService::class.java)
                        )
                    ) as T
                } else {
                    super.create(modelClass)
                }
            }
        }
    }
}
