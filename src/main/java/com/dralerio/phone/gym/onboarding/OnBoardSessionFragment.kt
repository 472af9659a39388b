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
 * Session page. Its button calls gotoNextActivity, which starts the workout when a mac is known
 * and otherwise moves the pager to item 5. The layout is kept in the arguments, so the framework
 * can recreate the page through the no-argument constructor.
 */
class OnBoardSessionFragment() : Fragment() {

    constructor(contentLayoutId: Int) : this() {
        arguments = Bundle().apply { putInt("contentLayoutId", contentLayoutId) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(requireArguments().getInt("contentLayoutId"), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.skipOnBoarding_Button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    Timber.d("OnBoardingActivity Got it Clicked")
                    (activity as OnBoardingActivity?)?.gotoNextActivity()
                }
            })
    }
}
