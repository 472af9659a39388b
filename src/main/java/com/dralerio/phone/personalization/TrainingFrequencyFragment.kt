package com.dralerio.phone.personalization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.OnClick

import com.dralerio.phone.R

/**
 * Picking how many days a week to train saves it ("training_frequency" in spf_user) and advances
 * to building and downloading the program.
 */
class TrainingFrequencyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_training_frequency, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
    }

    @OnClick(R.id.freq1_CL)
    fun frequency1() {
        gotoDownloadingProgram(3)
    }

    @OnClick(R.id.freq2_CL)
    fun frequency2() {
        gotoDownloadingProgram(4)
    }

    @OnClick(R.id.freq3_CL)
    fun frequency3() {
        gotoDownloadingProgram(5)
    }

    /**
     * Like the level step, this needs PersonalizedProgramsActivity as host.
     */
    private fun gotoDownloadingProgram(daysPerWeek: Int) {
        requireContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE)
            .edit().putInt("training_frequency", daysPerWeek).apply()
        (activity as PersonalizedProgramsActivity).showDownloadingProgramFragment()
    }
}
