package com.brarano.driver.ui.payandfinish;

import dagger.MembersInjector;

public final class PayAndFinishActivity_MembersInjector implements MembersInjector<PayAndFinishActivity> {
    public static void injectViewModel(PayAndFinishActivity instance, PayAndFinishViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
