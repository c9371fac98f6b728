package com.eldatix.xyxtzc.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVMBActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var viewModel: VM

    /**
     * Final so subclasses cannot reorder setup; they hook in through initView instead.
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
        viewModel = ViewModelProvider(this).get(vmClass)
        // Runs before initView, and again after recreation on the same retained ViewModel.
        viewModel.loadData()
        initView()
    }

    abstract fun initView()
}
