/*
 * Splits lifetimes: the binding and view model are renewed with each view, while the coroutine
 * scope lasts until the fragment itself is destroyed.
 */
package app.core.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Data-binding fragment base: inflates getLayoutId(), creates the view model, then calls
 * initView(), onViewCreated() and loadAd().
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B
        private set
    /**
     * Set before initView, so every setup hook can use it; each new view calls createViewModel
     * again.
     */
    lateinit var viewModel: VM
        private set
    val mainScope = MainScope()

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun initView()

    open fun onViewCreated() {}

    open fun loadAd() {}

    open fun clearViewCache() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Tying the binding to the view lifecycle stops LiveData updates once the view is gone,
        // even while the fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        initView()
        onViewCreated()
        loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }
}
