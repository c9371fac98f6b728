/*
 * Creates ViewBinding instances from a generic type argument by reflection. resolveViewBinding
 * finds the binding class and hands it to a factory lambda. The dialog, activity and fragment
 * helpers each supply a lambda that calls that class's static inflate overload with their own
 * inflater and parent.
 */
package com.eldatix.xyxtzc.ext

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 从泛型参数中实例化ViewBinding
 * 并将布局 inflate 到 root 中
 *
 */
fun <VB: ViewBinding> Dialog.createViewBindingAndInflateParent(root: LinearLayout): VB{
    @Suppress("UNCHECKED_CAST")
    return resolveViewBinding(this) {
        // attachToParent is true, so the inflated layout is added to root at once.
        it.getMethod("inflate",LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java).invoke(null,context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,root,true)
    } as VB
}

/**
 * 从泛型参数中实例化ViewBinding
 *
 *
 */
fun <VB: ViewBinding> AppCompatActivity.createActivityViewBinding(): VB {
    @Suppress("UNCHECKED_CAST")
    return resolveViewBinding(this){
        it.getMethod("inflate",LayoutInflater::class.java).invoke(null,layoutInflater)
    } as VB
}

/**
 *
 * 解析出ViewBinding泛型类，并交给lambda实例化
 *
 *  这里的 泛型 的 类型确定不了 Class<*>
 */
fun resolveViewBinding(any: Any, factory: (vbClass: Class<*>) -> Any?): ViewBinding {
    // For HomeFragment : BaseVMBFragment<FragmentHomeBinding, HomeVM>(), this is already
    // parameterized, and argument 0 is FragmentHomeBinding.
    var genericSuperclass = any.javaClass.genericSuperclass
    var  superclass: Class<*>? = any.javaClass.superclass
    while (superclass != null) {
        if (genericSuperclass is ParameterizedType) {
            try {
                // The first type argument must be a concrete class; a type variable fails this
                // cast with a ClassCastException.
                return factory.invoke(genericSuperclass.actualTypeArguments[0] as Class<*>) as ViewBinding
            } catch (e: Throwable) {
                throw e
            }
        }
        genericSuperclass = superclass.genericSuperclass
        superclass = superclass.superclass
    }
    // Reached when the class chain runs out without any parameterized superclass.
    throw IllegalArgumentException("未找到ViewBinding泛型")
}



fun <VB: ViewBinding> Fragment.createFragmentViewBinding(layoutInflater: LayoutInflater,container: ViewGroup?): VB{
    @Suppress("UNCHECKED_CAST")
    return resolveViewBinding(this) {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        it.getMethod("inflate",LayoutInflater::class.java,ViewGroup::class.java,Boolean::class.java).invoke(null,layoutInflater,container,false)
    } as VB
}
