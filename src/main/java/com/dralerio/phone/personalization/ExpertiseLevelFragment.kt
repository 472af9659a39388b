/*
 * Lets the user pick one of four expertise levels, with ButterKnife binding the click handlers to
 * the row views once the view exists. Each handler maps its row to a level string and saves it in
 * the activity-scoped view model. It then tells the host activity to show the training frequency
 * step.
 */
package com.dralerio.phone.personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import butterknife.ButterKnife
import butterknife.OnClick

import com.dralerio.phone.R

class ExpertiseLevelFragment : Fragment() {
    private val viewModel by lazy {
        ViewModelProvider(activity!!)[PersonalizationViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_expertise_level, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
    }

    @OnClick(R.id.level1_RL)
    fun level1Selected(){
        gotoTrainingFrequency("Beginner")
    }

    @OnClick(R.id.level2_RL)
    fun level2Selected(){
        // Rows 1 and 2 both save Beginner.
        gotoTrainingFrequency("Beginner")
    }

    @OnClick(R.id.level3_RL)
    fun level3Selected(){
        gotoTrainingFrequency("Intermediate")
    }

    @OnClick(R.id.level4_RL)
    fun level4Selected(){
        gotoTrainingFrequency("Advanced")
    }

    private fun gotoTrainingFrequency(level: String){
        // The cast requires the host to be PersonalizedProgramsActivity; any other host throws
        // ClassCastException.
        viewModel.saveLevel(level)
        (activity as PersonalizedProgramsActivity).showTrainingFrequencyFragment()
    }
}
