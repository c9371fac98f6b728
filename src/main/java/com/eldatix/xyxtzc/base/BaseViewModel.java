/*
 * Abstract ViewModel base class whose subclasses must supply their own loadData.
 */
package com.eldatix.xyxtzc.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public BaseViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public abstract void loadData();
}
