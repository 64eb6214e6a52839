/*
 * Holds a BaseViewModel subtype for subclasses through the protected viewModel field.
 */
package com.sysato.taurus_base.base;

public class BaseViewModelHolder<VM extends BaseViewModel> {

    protected VM viewModel;

    public BaseViewModelHolder(VM viewModel) {
        this.viewModel = viewModel;
    }
}
