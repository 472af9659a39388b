/*
 * Hosts the personalization flow in one container. It starts with the expertise step, and the
 * fragments call back into it to add the training frequency and downloading steps, each added with
 * true. The fromSettings extra is read once in onCreate and passed on to the downloading step.
 */
package com.dralerio.phone.personalization

import android.os.Bundle
import android.widget.FrameLayout

import com.dralerio.phone.R
import com.dralerio.phone.utils.shared.BaseActivity

import timber.log.Timber

class PersonalizedProgramsActivity : BaseActivity() {

    var fromSettings: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        fromSettings = intent.getBooleanExtra("fromSettings", false)

        showExpertiseFragment()
    }

    private fun showExpertiseFragment(){
        addFragment(findViewById<FrameLayout>(R.id.container_FL).id,
        ExpertiseLevelFragment(),
        ExpertiseLevelFragment::class.java.simpleName, true)
    }

    fun showTrainingFrequencyFragment(){
        addFragment(findViewById<FrameLayout>(R.id.container_FL).id,
            TrainingFrequencyFragment(),
            TrainingFrequencyFragment::class.java.simpleName, true)
    }

    fun showDownloadingProgramFragment(){
        addFragment(findViewById<FrameLayout>(R.id.container_FL).id,
            DownloadingProgramProgressFragment(fromSettings),
            DownloadingProgramProgressFragment::class.java.simpleName, true)
    }

    override fun onBackPressed() {
        Timber.d("BackStack: %s",fragmentManager.backStackEntryCount)
        // Pops one entry while fragmentManager's back stack holds more than one; otherwise back
        // closes the activity.
        if(fragmentManager.backStackEntryCount > 1){
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
