/*
 * Base activity generic over a view binding and a BaseViewModel. Its final onCreate runs a fixed
 * order: window setup and portrait lock, ViewModel lookup by reflecting on the subclass's generic
 * superclass, loadData, binding creation and content view, then the subclass's initData. By the
 * time initData runs, both lateinit fields are set.
 */
package com.eldatix.xyxtzc.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.eldatix.xyxtzc.ext.WindowUtils
import com.eldatix.xyxtzc.ext.createActivityViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVMBActivity<VB : ViewBinding, VM> : AppCompatActivity() where VM : BaseViewModel {

    lateinit var mViewBind: VB
    lateinit var mViewModel: VM

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.applyEdgeToEdge(this)
        WindowUtils.applyWindowFlags(window)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The ViewModel class is the second type argument of the generic superclass
        mViewModel = if (javaClass.genericSuperclass is ParameterizedType) {
            val type = javaClass.genericSuperclass as ParameterizedType
            // Index 1 is VM; index 0 would be the binding type VB.
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
        } else {
            // Covers a subclass one level below a parameterized parent; if that parent is not
            // parameterized either, this cast throws ClassCastException.
            val type = javaClass.superclass.genericSuperclass as ParameterizedType
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
        }

        // Runs on every onCreate, including after recreation, when ViewModelProvider returns the
        // retained instance.
        mViewModel.loadData()

        mViewBind = createActivityViewBinding(this)
        setContentView(mViewBind.root)

        initData()
    }

    abstract fun initData()
}
