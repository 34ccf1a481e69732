/*
 * Dagger subcomponent that injects AccountBankActivity with bindings drawn from AccountBankModule.
 */
package com.brarano.driver.di.activity;

import com.brarano.driver.ui.accountBank.AccountBankActivity;
import com.brarano.driver.ui.accountBank.AccountBankModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AccountBankModule.class)
public interface AccountBankSubcomponent extends AndroidInjector<AccountBankActivity> {


    @Subcomponent.Builder
    abstract class AccountBankSubcomponentBuilder extends AndroidInjector.Builder<AccountBankActivity> {
        public abstract void setActivity(AccountBankActivity activity);

        /**
         * AndroidInjector.Builder.create calls seedInstance with the activity before build, so
         * forwarding it here hands that instance to setActivity first.
         */
        @Override
        public void seedInstance(AccountBankActivity activity) {
            setActivity(activity);
        }
    }

}
