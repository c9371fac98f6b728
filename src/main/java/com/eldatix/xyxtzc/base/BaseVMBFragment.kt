/*
 * Base fragment that inflates its data-binding layout by reflection and tracks whether it is both
 * resumed and marked visible. onCreateView takes the binding class from the subclass's first type
 * argument and keeps the root in rootView, so onViewCreated can post a LazyLoadRunnable to it.
 * onResume, onPause and setUserVisibleHint all pass through setUserVisible, which records
 * visibility only while the fragment is added.
 */
package com.eldatix.xyxtzc.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.eldatix.xyxtzc.ext.createFragmentViewBinding

/**
 * 功能：Fragment 基类，
包含 VM 和 VB 泛型，
用于自动生成 DataBinding 对象。
 */
abstract class BaseVMBFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    //Fragment根视图缓存
    protected var rootView: View? = null

    private var isFirstLoad = true // 判断用户是不是第一次进入界面
    private var userVisible = false // 当前你看到没


    /**
     * 懒加载回调，由子类实现
     */
    protected abstract fun lazyLoad()

    /**
     * 从不可见到可见
     * @param visible Boolean  true 可见 false不可见
     */
    private fun setUserVisible(visible: Boolean) {
        // A repeated report of the same state is ignored. The first report of visible clears
        // isFirstLoad.
        if (visible == userVisible) return
        if (isAdded) {
            userVisible = visible // 记录Fragment可见状态
            if (visible) { // 这里判断等于true
                if (isFirstLoad) {
                    isFirstLoad = false
                }
            }
        }
    }


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        //创建VB
        val vb = createFragmentViewBinding<VB>(inflater, container)

        //根布局
        val root = vb.root
        rootView = root
        return root
    }

    /**
     * onPause_______  当fragment不可见的时候
     * 设置为 false
     */
    final override fun onPause() {
        super.onPause()
        setUserVisible(false)
    }

    /**
     * 当fragment可见的时候回调该方法
     */
    final override fun onResume() {
        super.onResume()
        // Being resumed is not enough to count as visible; the hint must also be true.
        if (userVisibleHint) {
            setUserVisible(true)
        }
    }

    /**
     * 视图创建完成后，在根视图上 post 懒加载任务
     */

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // post queues the runnable on the main thread, so it runs after this callback returns.
        rootView?.post(LazyLoadRunnable(this, savedInstanceState))

    }

    /**
     * 当ViewPager切换当前Fragment的时候，isVisibleToUser=true,否则为false
     * 作用：改变userVisible的值
     */
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hint change before resume is not recorded here; onResume reads the hint later.
        if (isResumed) {
            setUserVisible(isVisibleToUser)
        }
    }

    companion object {
        /**
         * 默认值
         */
        const val DEFAULT_VALUE = 0
    }
}
