package com.eldatix.activity.ext

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

 object DialogViewBindings{

       /**
        * Creates the ViewBinding declared as the first type argument of the dialog's generic superclass.
        */
       @JvmStatic
       fun <T : ViewBinding> Dialog.createViewBinding(root: LinearLayout) : T{
           // The inflating function is built first but only runs once a binding class has been
           // found.
           val createMethod = createViewBindingAndInflateParent<T>(this,root)
           // The search starts at the dialog's own generic superclass; superclass runs one level
           // ahead so the loop ends after Object.
           var genericSuperclass: Type? = this.javaClass.genericSuperclass
           var superclass: Class<*>? = this.javaClass.superclass
           while (superclass != null) {
               if ((genericSuperclass is ParameterizedType)) {
                   // Only the first type argument is used; if it is not a plain Class, the cast
                   // throws ClassCastException.
                   genericSuperclass.actualTypeArguments[0].let {
                       @Suppress("UNCHECKED_CAST")
                       val actualClass = it as Class<T>
                       return createMethod(actualClass)
                   }
               }
               // Walk up the hierarchy until a parameterized superclass is found
               genericSuperclass = superclass.genericSuperclass
               superclass = superclass.superclass
           }
           // Reached when no class in the chain has a parameterized superclass.
           throw IllegalArgumentException("未找到ViewBinding泛型")
       }

       // Inflates the binding class through its static inflate(LayoutInflater, ViewGroup, Boolean) and attaches it to root
       private fun <T : ViewBinding> createViewBindingAndInflateParent(dialog: Dialog, root: LinearLayout): (Class<T>) -> T = { clazz ->
           @Suppress("UNCHECKED_CAST")
           clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
               .invoke(null, dialog.layoutInflater, root, true) as T
       }

}
