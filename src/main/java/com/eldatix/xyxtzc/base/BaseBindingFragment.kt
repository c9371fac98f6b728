/*
 * Base fragment that inflates its view through createFragmentViewBinding, keeps the binding and
 * root, and moves post-creation setup into a PostInitTask posted on the root view. Both lifecycle
 * overrides are final, so subclasses cannot change this order.
 */
package com.eldatix.xyxtzc.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.eldatix.xyxtzc.ext.createFragmentViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    /**
     * Lateinit: reading it before onCreateView assigns it throws.
     */
    lateinit var binding: VB
    private var rootView: View? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = createFragmentViewBinding(this, inflater, container)
        rootView = binding.root
        return rootView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The task runs on a later main-thread message, not inside onViewCreated; it gets this
        // fragment and the saved state.
        rootView?.post(PostInitTask(this, savedInstanceState))
    }

    abstract fun initViews()
}
