/*
 * Drives a progress screen from the shared PersonalizationViewModel. onViewCreated registers the
 * status observer before asking for programs, so the status that request sets is seen. LOADING
 * shows the wait text and subscribes to fakeProgress to move the bar. DONE and ERROR dispose that
 * subscription, show the final text and call gotoNext, and DONE also calls setProgramIsCreated
 * first.
 */
package com.dralerio.phone.personalization

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import butterknife.ButterKnife

import com.dralerio.phone.R
import com.dralerio.phone.device.SelectNewDevice

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * Shows progress while programs are created, then leaves the activity 1.5 seconds after success or
 * error. The settings flag is kept in the arguments, so the framework can recreate the fragment
 * through the no-argument constructor.
 */
class DownloadingProgramProgressFragment() : Fragment() {

    constructor(fromSettings: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("fromSettings", fromSettings) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment has no
     * arguments bundle.
     */
    private val fromSettings get() = requireArguments().getBoolean("fromSettings")

    /**
     * Scoped to the activity, so this fragment shares one instance and its status with the other
     * personalization screens.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity!!)[PersonalizationViewModel::class.java]
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_downloading_programs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        setUpObserver()
        Timber.d("onViewCreated")
        viewModel.getPersonalizedPrograms()
    }

    private fun setUpObserver() {
        // Tied to the view lifecycle, so updates stop with the view; a null status and any other
        // enum value are ignored.
        viewModel.statusMutableLiveData.observe(viewLifecycleOwner) {
            it?.also { status ->
                when (status) {
                    PersonalizationViewModel.ProgramStatus.LOADING -> {
                        onLoading()
                    }
                    PersonalizationViewModel.ProgramStatus.DONE ->{
                        onSuccess()
                    }
                    PersonalizationViewModel.ProgramStatus.ERROR ->{
                        onError()
                    }else -> {

                    }
                }
            }
        }
    }

    private fun onLoading() {
        requireView().findViewById<TextView>(R.id.progressMessage_TextView).text = getString(R.string.please_wait)
        requireView().findViewById<TextView>(R.id.progressStatus_TextView).text = getString(R.string.creating_your_recommended_plan)

        // Each LOADING status adds one more subscription, and every emitted value is passed
        // through toInt for the bar and shown with a percent sign.
        compositeDisposable.add(viewModel.fakeProgress().subscribe{
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = it.toInt()
            requireView().findViewById<TextView>(R.id.percentage_TextView).text = "$it%"
        })

    }

    private fun onSuccess() {

        // Unlike clear, dispose leaves the container unusable: any later add is disposed at once,
        // so a repeated LOADING would not animate.
        compositeDisposable.dispose()
        requireView().findViewById<ProgressBar>(R.id.progressBar).progress = 100
        requireView().findViewById<TextView>(R.id.percentage_TextView).text = "100%"
        requireView().findViewById<TextView>(R.id.progressMessage_TextView).text = getString(R.string.done)
        requireView().findViewById<TextView>(R.id.progressStatus_TextView).text = getString(R.string.workouts_created)

        viewModel.setProgramIsCreated()

        gotoNext()
    }

    private fun onError() {
        compositeDisposable.dispose()

        requireView().findViewById<ProgressBar>(R.id.progressBar).progress = 0
        requireView().findViewById<TextView>(R.id.percentage_TextView).text = ""
        requireView().findViewById<TextView>(R.id.progressMessage_TextView).text = ""
        requireView().findViewById<TextView>(R.id.progressStatus_TextView).text = getString(R.string.error)

        gotoNext()
    }


    override fun onDestroyView() {
        // clear cancels running subscriptions but keeps the container usable if a new view is
        // created.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun gotoNext(){
        // The delayed action runs even if the fragment has been removed; isAdded guards starting
        // the next screen, and from settings only the activity is finished.
        Handler().postDelayed({
            if (!fromSettings && isAdded) startActivity(
                Intent(context, SelectNewDevice::class.java).putExtra("fromSettings", false)
            )
            activity?.finish()
        }, 1500)
    }
}
