/*
 * Binds a panel layout's views to a SwitchPanelViewModel with Android data binding. Nine
 * observables (getCpuUsage, getWeekPoeCrest, getErrorText, getWorkTime, getLoaded, getStatusText,
 * getUsedPower, getMemoryUsage, getFullPower) are registered in slots 0 to 8. A change to slot n
 * sets bit 1<<n of dirtyFlags; bit 0x200 marks a new view model and bit 0x400 the first bind.
 * executeBindings takes and clears the flags, reads only the fields whose masks are dirty, formats
 * text and visibility, then writes just the views those masks cover.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hikvision.hikconnect.library.view.LoadingContentLayout;
import com.hikvision.hikconnect.pm.BR;
import com.hikvision.hikconnect.pm.business.switches.widget.SwitchPanelView;
import com.hikvision.hikconnect.R;

public final class SwitchPanelBindingImpl extends SwitchPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but receive no bound values go to slots 17 to 27 of the 28-slot bindings
     * array; slots 0 to 16 hold the views the bindings write to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 17);
        sViewsWithIds.put(R.id.switch_loading_content_layout, 18);
        sViewsWithIds.put(R.id.refreshLayout, 19);
        sViewsWithIds.put(R.id.tvRunningTime, 20);
        sViewsWithIds.put(R.id.headLayout, 21);
        sViewsWithIds.put(R.id.panelView, 22);
        sViewsWithIds.put(R.id.clSwitchBaseInfo, 23);
        sViewsWithIds.put(R.id.tvCPU, 24);
        sViewsWithIds.put(R.id.tvMemory, 25);
        sViewsWithIds.put(R.id.tvPOE, 26);
        sViewsWithIds.put(R.id.tvPOEPeak, 27);
    }
    
    /**
     * One bit per reason to rebind: bits 0 to 8 are the observable slots, 0x200 the view model and
     * 0x400 the initial bind; 0 means nothing is pending.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final ConstraintLayout layoutCpu;
    private final TextView textCpuWatts;
    private final ConstraintLayout layoutMemory;
    private final LinearLayout layoutPoe;
    private final ConstraintLayout layoutMemoryProgress;
    private final TextView textPercentA;
    private final ConstraintLayout layoutPoeProgress;
    private final TextView textPercentB;

    public SwitchPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into a 28-slot array before the private constructor unpacks
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private SwitchPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[23], 
                (TextView) bindings[1], 
                (LinearLayout) bindings[21], 
                (ImageView) bindings[17], 
                (SwitchPanelView) bindings[22],
                (ProgressBar) bindings[7], 
                (ProgressBar) bindings[13], 
                (ProgressBar) bindings[16], 
                (ProgressBar) bindings[10],
                (SwipeRefreshLayout) bindings[19],
                (LoadingContentLayout) bindings[18], 
                (TextView) bindings[24],
                (TextView) bindings[4], 
                (TextView) bindings[25], 
                (TextView) bindings[26],
                (TextView) bindings[27], 
                (TextView) bindings[15], 
                (TextView) bindings[20],
                (TextView) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the tag each bound view carried when the layout was mapped.
        this.errorTextView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutCpu = (ConstraintLayout) bindings[11];
        this.layoutCpu.setTag(null);
        this.textCpuWatts = (TextView) bindings[12];
        this.textCpuWatts.setTag(null);
        this.layoutMemory = (ConstraintLayout) bindings[14];
        this.layoutMemory.setTag(null);
        this.layoutPoe = (LinearLayout) bindings[2];
        this.layoutPoe.setTag(null);
        this.layoutMemoryProgress = (ConstraintLayout) bindings[5];
        this.layoutMemoryProgress.setTag(null);
        this.textPercentA = (TextView) bindings[6];
        this.textPercentA.setTag(null);
        this.layoutPoeProgress = (ConstraintLayout) bindings[8];
        this.layoutPoeProgress.setTag(null);
        this.textPercentB = (TextView) bindings[9];
        this.textPercentB.setTag(null);
        this.cpuProgressBar.setTag(null);
        this.powerProgressBar.setTag(null);
        this.poeProgressBar.setTag(null);
        this.memoryProgressBar.setTag(null);
        this.statusTextView.setTag(null);
        this.poeTextView.setTag(null);
        this.workTimeTextView.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Only the initial-bind bit 0x400 remains, and every mask tested in executeBindings
            // includes it, so the first pass reads every field and sets every view.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has taken and cleared the flags.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void setViewModel(SwitchPanelViewModel viewModel) {
        // The reference is stored before the bit is set, so the next executeBindings, which reads
        // this.viewModel, sees the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x200 is in every mask, so a new view model refreshes all views and re-registers its
            // observables on the next pass.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; ids outside 0
        // to 8 report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange0(fieldId);
            case 1 :
                return onViewModelChange1(fieldId);
            case 2 :
                return onViewModelChange2(fieldId);
            case 3 :
                return onViewModelChange3(fieldId);
            case 4 :
                return onViewModelChange4(fieldId);
            case 5 :
                return onViewModelChange5(fieldId);
            case 6 :
                return onViewModelChange6(fieldId);
            case 7 :
                return onViewModelChange7(fieldId);
            case 8 :
                return onViewModelChange8(fieldId);
        }
        return false;
    }
    private boolean onViewModelChange0(int fieldId) {
        // Only a whole-object change (BR._all) marks slot 0 dirty, and returning true tells the
        // binding base class a rebind is needed. The other eight methods do the same for their own
        // slot's bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange1(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange2(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange3(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange4(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange5(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange6(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange7(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange8(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while views are being updated
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SwitchPanelViewModel viewModel = this.viewModel;
        String powerText = null;
        boolean cpuVisible;
        String cpuText;
        String errorText;
        int detailsVisibility;
        boolean memoryVisible;
        float maxPower;
        boolean powerVisible;
        String poeText;
        String workTime;
        String statusText;
        int cpuUsage;
        String memoryText;
        int memoryUsage;
        float powerUsage;
        float poeUsage;

        // 0x7ff covers bits 0 to 10; when none is set, every value keeps its default and no view
        // is written below.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // 0x601 is CPU usage (bit 0) plus the view-model and initial bits. A missing view
            // model or field reads as 0, giving the text 0% and a true visibility. A value of 37
            // gives 37% and progress 37. A negative value still sets its text but passes false as
            // the visibility.
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableInt cpuUsageField;
                if (viewModel != null) {
                    cpuUsageField = viewModel.getCpuUsage();
                } else {
                    cpuUsageField = null;
                }
                // Registers the current field, or null, in slot 0, so later changes to it call
                // onFieldChange with id 0 and a field the view model no longer returns stops being
                // observed.
                updateRegistration(0, cpuUsageField);
                if (cpuUsageField != null) {
                    cpuUsage = cpuUsageField.get();
                } else {
                    cpuUsage = 0;
                }
                cpuVisible = cpuUsage >= 0;
                cpuText = String.format("%d%%", Integer.valueOf(cpuUsage));
            } else {
                cpuText = null;
                cpuUsage = 0;
                cpuVisible = false;
            }

            // The PoE value is also read when full power (0x100) changes, because the PoE text
            // shows the maximum too.
            if ((dirtyFlags & 0x702L) != 0L) {
                ObservableFloat poeUsageField;
                if (viewModel != null) {
                    poeUsageField = viewModel.getWeekPoeCrest();
                } else {
                    poeUsageField = null;
                }
                updateRegistration(1, poeUsageField);
                if (poeUsageField != null) {
                    poeUsage = poeUsageField.get();
                } else {
                    poeUsage = 0.0F;
                }
            } else {
                poeUsage = 0.0F;
            }

            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField<String> errorTextField;
                if (viewModel != null) {
                    errorTextField = viewModel.getErrorText();
                } else {
                    errorTextField = null;
                }
                updateRegistration(2, errorTextField);
                if (errorTextField != null) {
                    errorText = errorTextField.get();
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }

            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<String> workTimeField;
                if (viewModel != null) {
                    workTimeField = viewModel.getWorkTime();
                } else {
                    workTimeField = null;
                }
                updateRegistration(3, workTimeField);
                if (workTimeField != null) {
                    workTime = workTimeField.get();
                } else {
                    workTime = null;
                }
            } else {
                workTime = null;
            }

            long detailsDirty = dirtyFlags & 0x610L;
            // The loaded flag sets layoutPoe visibility: false gives 8 (View.GONE) and true gives
            // 0 (View.VISIBLE). With no view model, it counts as not loaded.
            if (detailsDirty != 0L) {
                ObservableBoolean detailsVisibleField;
                if (viewModel != null) {
                    detailsVisibleField = viewModel.getLoaded();
                } else {
                    detailsVisibleField = null;
                }
                updateRegistration(4, detailsVisibleField);
                boolean detailsVisible;
                if (detailsVisibleField != null) {
                    detailsVisible = detailsVisibleField.get();
                } else {
                    detailsVisible = false;
                }
                if (detailsDirty != 0L) {
                    dirtyFlags |= detailsVisible ? 4096L : 2048L;
                }
                if (!detailsVisible) {
                    detailsVisibility = 8;
                } else {
                    detailsVisibility = 0;
                }
            } else {
                detailsVisibility = 0;
            }

            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField<String> statusTextField;
                if (viewModel != null) {
                    statusTextField = viewModel.getStatusText();
                } else {
                    statusTextField = null;
                }
                updateRegistration(5, statusTextField);
                if (statusTextField != null) {
                    statusText = statusTextField.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }

            // Used power is read for its own bit 6 and for full-power changes, because powerText
            // combines both values.
            long powerDirty = dirtyFlags & 0x740L;
            if (powerDirty != 0L) {
                ObservableFloat powerUsageField;
                if (viewModel != null) {
                    powerUsageField = viewModel.getUsedPower();
                } else {
                    powerUsageField = null;
                }
                updateRegistration(6, powerUsageField);
                if (powerUsageField != null) {
                    powerUsage = powerUsageField.get();
                } else {
                    powerUsage = 0.0F;
                }
            } else {
                powerUsage = 0.0F;
            }

            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableInt memoryUsageField;
                if (viewModel != null) {
                    memoryUsageField = viewModel.getMemoryUsage();
                } else {
                    memoryUsageField = null;
                }
                updateRegistration(7, memoryUsageField);
                if (memoryUsageField != null) {
                    memoryUsage = memoryUsageField.get();
                } else {
                    memoryUsage = 0;
                }
                memoryText = String.format("%d%%", Integer.valueOf(memoryUsage));
                // Same rule as CPU: negative memory usage gives a false visibility while the text
                // and progress are still set.
                memoryVisible = memoryUsage >= 0;
            } else {
                memoryText = null;
                memoryUsage = 0;
                memoryVisible = false;
            }

            // 0x742 joins the PoE, used-power and full-power masks, so maxPower is fetched
            // whenever either text or the progress maximum needs it.
            if ((dirtyFlags & 0x742L) != 0L) {
                ObservableFloat maxPowerField;
                if (viewModel != null) {
                    maxPowerField = viewModel.getFullPower();
                } else {
                    maxPowerField = null;
                }
                updateRegistration(8, maxPowerField);
                if (maxPowerField != null) {
                    maxPower = maxPowerField.get();
                } else {
                    maxPower = 0.0F;
                }
                if ((dirtyFlags & 0x702L) != 0L) {
                    // With a PoE value of 12.34 and full power 60, this gives 12.3W/60.0W; both
                    // values are rounded to one decimal.
                    poeText = String.format("%.1fW/%.1fW", Float.valueOf(poeUsage), Float.valueOf(maxPower));
                } else {
                    poeText = null;
                }
                // layoutCpu and layoutMemory are shown only when full power, the view model or the
                // initial bind is dirty and the maximum is zero or more.
                if ((dirtyFlags & 0x700L) != 0L && maxPower >= 0.0F) {
                    powerVisible = true;
                } else {
                    powerVisible = false;
                }
                if (powerDirty != 0L) {
                    powerText = String.format("%.1fW/%.1fW", Float.valueOf(powerUsage), Float.valueOf(maxPower));
                }
            } else {
                poeText = null;
                maxPower = 0.0F;
                powerVisible = false;
                powerText = null;
            }
        } else {
            powerText = null;
            cpuText = null;
            memoryText = null;
            errorText = null;
            statusText = null;
            poeText = null;
            workTime = null;
            maxPower = 0.0F;
            cpuUsage = 0;
            powerVisible = false;
            cpuVisible = false;
            memoryVisible = false;
            memoryUsage = 0;
            detailsVisibility = 0;
            powerUsage = 0.0F;
            poeUsage = 0.0F;
        }

        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.errorTextView, errorText);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            ViewUtils.setVisible(this.layoutCpu, powerVisible);
            ViewUtils.setVisible(this.layoutMemory, powerVisible);
            // The maximum is truncated to int for both bars, so 60.9 gives a maximum of 60; the
            // progress values below are truncated the same way.
            int maxValue = (int) maxPower;
            this.powerProgressBar.setMax(maxValue);
            this.poeProgressBar.setMax(maxValue);
        }
        if ((dirtyFlags & 0x740L) != 0L) {
            // textCpuWatts shows used over full power, such as 30.0W/60.0W.
            TextViewBindingAdapter.setText(this.textCpuWatts, powerText);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.layoutPoe.setVisibility(detailsVisibility);
        }
        // CPU usage drives layoutMemoryProgress, textPercentA and cpuProgressBar.
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewUtils.setVisible(this.layoutMemoryProgress, cpuVisible);
            TextViewBindingAdapter.setText(this.textPercentA, cpuText);
            this.cpuProgressBar.setProgress(cpuUsage);
        }
        // Memory usage drives layoutPoeProgress, textPercentB and memoryProgressBar.
        if ((dirtyFlags & 0x680L) != 0L) {
            ViewUtils.setVisible(this.layoutPoeProgress, memoryVisible);
            TextViewBindingAdapter.setText(this.textPercentB, memoryText);
            this.memoryProgressBar.setProgress(memoryUsage);
        }
        // 0x640 lacks the full-power bit, so a new maximum alone sets the bar's max but leaves its
        // progress as it was.
        if ((dirtyFlags & 0x640L) != 0L) {
            this.powerProgressBar.setProgress((int) powerUsage);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.poeProgressBar.setProgress((int) poeUsage);
        }
        // Error, status and work-time texts are each written only when their own slot or the
        // view-model or initial bits are dirty; a null field gives null text.
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.statusTextView, statusText);
        }
        // Uses the 0x702 mask, so the PoE text is rewritten when either the PoE value or the full
        // power changes.
        if ((dirtyFlags & 0x702L) != 0L) {
            TextViewBindingAdapter.setText(this.poeTextView, poeText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.workTimeTextView, workTime);
        }
    }
}
