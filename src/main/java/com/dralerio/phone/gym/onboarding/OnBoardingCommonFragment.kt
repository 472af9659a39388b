package com.dralerio.phone.gym.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.dralerio.phone.R

import timber.log.Timber

/**
 * Intro page whose skip button leaves onboarding through gotoNextActivity. When skipping is not
 * offered, the button is removed entirely. The layout and the skip choice are kept in the
 * arguments, so the framework can recreate the page through the no-argument constructor.
 */
class OnBoardingCommonFragment() : Fragment() {

    constructor(contentLayoutId: Int, showSkipOption: Boolean) : this() {
        arguments = Bundle().apply {
            putInt("contentLayoutId", contentLayoutId)
            putBoolean("showSkipOption", showSkipOption)
        }
    }

    private val showSkipOption get() = requireArguments().getBoolean("showSkipOption")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(requireArguments().getInt("contentLayoutId"), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (showSkipOption) {
            requireView().findViewById<Button>(R.id.skipOnBoarding_Button)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        Timber.d("OnBoardingActivity Skip Clicked")
                        (activity as OnBoardingActivity?)?.gotoNextActivity()
                    }
                })
        } else {
            // GONE rather than INVISIBLE, so the layout takes back the button's space.
            requireView().findViewById<Button>(R.id.skipOnBoarding_Button).visibility = View.GONE
        }
    }
}
