package com.brarano.driver.ui.payandfinish;

import com.brarano.driver.appdata.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayAndFinishModule_ProvideViewModelFactory implements Factory<PayAndFinishViewModel> {
    public static PayAndFinishViewModel provideViewModel(PayAndFinishModule instance,
                                                         DataManager dataManager) {
        return Preconditions.checkNotNull(instance.provideViewModel(dataManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
