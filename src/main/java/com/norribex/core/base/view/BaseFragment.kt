/*
 * Gives fragments a view binding and a view model, both found by reflection from the subclass's
 * two type arguments, and a single loading dialog driven by the view model's events. onCreateView
 * injects router fields, inflates the binding and returns its root. onViewCreated then creates the
 * view model, observes its events, and calls onBindingReady, initView and initData in that order.
 * onDestroyView dismisses the dialog and drops the binding, so the binding is only usable between
 * onCreateView and onDestroyView.
 */
package com.norribex.core.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.DialogUtils
import com.norribex.core.base.viewmodel.BaseViewModel
import app.logging.Logger as AppLogger
import java.lang.reflect.ParameterizedType
import router.ARouterProvider

/**
 * Both lookups read genericSuperclass of the runtime class, so the concrete fragment should extend
 * this class directly, e.g. class X : BaseFragment<MyViewModel, MyBinding>().
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment(),
    LoadingDialogView {
    lateinit var viewModel: VM
    /**
     * Created on the first showLoading and reused after that, so the content passed on later calls
     * does not reach the dialog.
     */
    var loadingDialog: Dialog? = null
    private var _binding: VB? = null

    // Subclasses read the binding under both names; valid while the view exists, like getBinding.
    val binding: VB @JvmName("bindingValue") get() = getBinding()
    val viewBinding: VB get() = getBinding()
    /**
     * onBindingInflated runs inside inflateBinding, before the view model exists. onBindingReady
     * runs in onViewCreated, after it exists.
     */
    open fun onBindingReady(saveInstanceState: Bundle?) {}
    open fun onBindingInflated() {}
    // Some subclasses set their views up here; it runs right after onBindingReady.
    open fun initView(savedInstanceState: Bundle?) {}
    // Starts a subclass's work once its views are set up; it runs right after initView.
    open fun initData() {}

    /**
     * Starts true and is set to true again in onDestroyView. Here it is only written to the logs.
     */
    var viewDestroyed: Boolean = true

    /** The activity this fragment is attached to. */
    fun getHostActivity(): FragmentActivity = requireActivity()

    /** The context this fragment is attached to. */
    fun hostContext(): Context = requireContext()

    override fun showLoadingDialog() {
        showLoading()
    }

    /**
     * When true, the view model comes from the activity's store and is shared with it, and its
     * events are not observed by this fragment.
     */
    open fun isActivityScoped() = false
    override fun hideLoadingDialog() {
        dismissDialog()
    }

    private fun observeLiveEvents() {
        if (!isActivityScoped()) {
            // Event-driven dialogs are cancelable, unlike showLoadingDialog's default. A null
            // content becomes an empty string.
            viewModel.events.showDialog.observe(viewLifecycleOwner) { content: String? -> showLoading(content ?: "", true) }
            viewModel.events.dismissDialog.observe(viewLifecycleOwner) { _: String? -> dismissDialog() }
            viewModel.events.showToast.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }

        }
    }

    // The view model class is taken from the first type argument of the subclass.
    private fun initViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // The safe cast falls back to BaseViewModel when the first argument is not a plain
            // Class, such as a type variable.
            val viewModelClass = (type.actualTypeArguments[0] as? Class<BaseViewModel>)
                ?: BaseViewModel::class.java

            this.viewModel = ViewModelProvider(
                if (isActivityScoped()) requireActivity().viewModelStore else viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )[viewModelClass] as VM
        }


    }

    fun getBinding(): VB {
        // Throws NullPointerException before onCreateView and after onDestroyView.
        return _binding!!
    }

    // The binding is inflated through the static inflate(LayoutInflater) of the second type argument.
    fun inflateBinding() {
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            val clazz = type.actualTypeArguments[1] as Class<*>
            val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // inflate is static, so the receiver is null. The one-argument form inflates without a
            // parent.
            _binding = method.invoke(null, layoutInflater) as VB
            onBindingInflated()
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception after _binding is set, for example from onBindingInflated, is only
            // printed. Any failure before that is rethrown.
            if (_binding == null) throw IllegalStateException("Binding inflation failed for ${javaClass.name}", e)
        }
    }

    fun dismissDialog() {
        AppLogger.log( "${javaClass.name} " + "dismissDialog")
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoading(content: String = "", cancelable: Boolean = false) {
        AppLogger.log( "${javaClass.name} " + "showDialog")

        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showLoading(context, content)
        }
        // DialogUtils shows a new dialog at once, so the flag is set outside the isShowing check.
        loadingDialog?.setCancelable(cancelable)
        // False only for an existing dialog that is hidden. A null dialog stays unshown.
        if (loadingDialog?.isShowing == false) {
            if (!isDetached) {
                loadingDialog?.show()
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log( "${javaClass.name} " + "onCreate ${viewDestroyed}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.log( "${javaClass.name} " + "onCreateView")
        // Injection runs before inflation, so injected fields are ready in onBindingInflated.
        ARouterProvider.getInstance().inject(this)
        inflateBinding()
        return getBinding().root

    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.log( "${javaClass.name} " + "onDestroy${viewDestroyed}")
    }

    override fun onDestroyView() {
        // Dismissed while the view still exists. The dialog object is kept for reuse if the view
        // is created again.
        dismissDialog()
        super.onDestroyView()
        _binding = null
        AppLogger.log( "${javaClass.name} " + "onDestroyView")
        viewDestroyed = true

    }

    override fun onPause() {
        super.onPause()
        AppLogger.log( "${javaClass.name} " + "onPause")

    }

    override fun onResume() {
        super.onResume()
        AppLogger.log( "${javaClass.name} " + "onResume")

    }

    override fun onStop() {
        super.onStop()
        AppLogger.log( "${javaClass.name} " + "onStop")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log( "${javaClass.name} " + "onViewCreated")

        // The view model must exist before observeLiveEvents reads its events and before initData
        // runs.
        initViewModel()
        observeLiveEvents()
        getBinding()?.let {
            onBindingReady(savedInstanceState)
            initView(savedInstanceState)
            initData()
        }
    }
}
