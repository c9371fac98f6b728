package com.eldatix.xyxtzc.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVMBActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var mViewModel: VM

    /**
     * Final so subclasses cannot reorder setup; they hook in through initData instead.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The VM type argument is declared either on this class or on its direct superclass
        val type = if (javaClass.genericSuperclass is ParameterizedType) {
            javaClass.genericSuperclass as ParameterizedType
        } else {
            javaClass.superclass.genericSuperclass as ParameterizedType
        }
        // The first type argument must be the ViewModel class, or this cast fails.
        val vmClass = type.actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        // Runs before initData, and again after recreation on the same retained ViewModel.
        mViewModel.loadData()
        initData()
    }

    abstract fun initData()
}
