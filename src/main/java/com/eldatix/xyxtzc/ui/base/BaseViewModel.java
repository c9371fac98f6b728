/*
 * Abstract base for view models that makes each subclass supply its own loadData step.
 */
package com.eldatix.xyxtzc.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    public BaseViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public abstract void loadData();

}
