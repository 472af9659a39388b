/*
 * Hosts the onboarding pager and sends the user on to a workout session. onCreate copies the
 * workout details from the launching intent; the fragments then call setPager, gotoBuyNow,
 * gotoNextActivity and startNext. Each onResume rebuilds the pager with 4 or 5 as the count,
 * depending on whether a stored mac exists, unless a product page was opened. startNext chooses
 * the session activity by workoutType and finishes this one.
 */
package com.dralerio.phone.gym.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import com.dralerio.phone.R
import com.dralerio.phone.gym.endurance.EnduranceActivity
import com.dralerio.phone.gym.freestyle_hr.FreestyleActivity
import com.dralerio.phone.gym.guided.workout.GuidedWorkoutActivity
import com.dralerio.phone.gym.live_workout.LiveWorkoutsActivity
import com.dralerio.phone.gym.onboarding.adapter.OnBoardingViewPagerAdapter
import com.dralerio.phone.utils.shared.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import timber.log.Timber

class OnBoardingActivity : BaseActivity() {

    /**
     * Selects the session in startNext: 1, 2, 3 and 6 each map to a session, and any other value,
     * including the default 0, starts nothing.
     */
    var workoutType: Int = 0
    var eventType: Int = 0
    var eventTitle: String? = null
    var channelName: String? = null
    /**
     * Refreshed in onResume; an empty string means no device is stored and drives the page choice
     * in onResume and gotoNextActivity.
     */
    var deviceMac: String? = null
    /**
     * Set by gotoBuyNow so that returning from the browser skips the rebuild in onResume; only
     * gotoNextActivity clears it.
     */
    var buyNowClicked = false;
    var showSkipScan = true;
    /**
     * Kept so that the next setPager call can detach it before linking the tabs to the new
     * adapter.
     */
    private var tabMediator: TabLayoutMediator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        workoutType = intent.getIntExtra("WORKOUT_TYPE", 0)
        eventTitle = intent.getStringExtra("WORKOUT_NAME")
        eventType = intent.getIntExtra("event_type", 0)
        channelName = intent.getStringExtra("stream_room_name")

        Timber.d("type " + workoutType)

    }

    override fun onResume() {
        super.onResume()
        if (!buyNowClicked) {
            deviceMac = spfUser.getString("impulse_mac", "")
            // Skipping the scan is offered for every workout type except 1.
            showSkipScan = workoutType != 1
            if (deviceMac == "") {
                setPager(5)
            } else {
                setPager(4)
            }
        }
    }

    /**
     * Builds a new adapter on each call, so the pager goes back to its first page.
     */
    public final fun setPager(count: Int) {
        var adapter =
            OnBoardingViewPagerAdapter(this, workoutType, count, showSkipScan)
        var pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.let {
            it.adapter = adapter

            val tabLayout =
                findViewById<TabLayout>(R.id.tab_layout);

            // Detaching stops the old mediator from still listening to the pager and its previous
            // adapter alongside the new one.
            tabMediator?.detach()
            // The tab callback is empty, so tabs get no text and only mirror the page positions.
            tabMediator = TabLayoutMediator(
                tabLayout,
                pager
            ) { tab: TabLayout.Tab, position: Int -> }
            tabMediator?.attach()

        }

    }

    /**
     * Starts a VIEW intent for the url, which leaves this activity and later brings it back
     * through onResume.
     */
    fun gotoBuyNow(url: String) {
        buyNowClicked = true;
        val browseIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
        startActivity(browseIntent)

    }

    fun gotoNextActivity() {
        buyNowClicked = false;
        Timber.d("GOT type " + workoutType)
        // deviceMac holds the value read by the last onResume that ran while buyNowClicked was
        // false; ViewPager2 clamps the item 5 request to the adapter's last page.
        if (deviceMac == "") {
            val viewPager = findViewById<ViewPager2>(R.id.view_pager)
            viewPager.let {
                   viewPager.setCurrentItem(5)
            }
        } else {
            startNext()
        }
    }

    fun startNext() {
        // Each start method finishes this activity, so Back from the session does not return to
        // onboarding.
        when (workoutType) {
            1 -> startCardioSession()
            2 -> startGuidedWorkoutSession()
            3 -> startFreestyleSession()
            6 -> startLiveStreamSession()
        }
    }

    private fun startCardioSession() {
        startActivity(
            Intent(this, EnduranceActivity::class.java)
                .putExtra("WORKOUT_NAME", eventTitle)
                .putExtra("event_type", eventType)
        )
        finish()
    }

    private fun startGuidedWorkoutSession() {
        startActivity(
            Intent(this, GuidedWorkoutActivity::class.java)
                .putExtra(
                    "sib_program_id",
                    intent.getStringExtra("sib_program_id")
                )
                .putExtra(
                    "program_day_id",
                    intent.getStringExtra("program_day_id")
                )
        )
        finish()
    }


    private fun startFreestyleSession() {
        startActivity(Intent(this, FreestyleActivity::class.java))
        finish()

    }

    private fun startLiveStreamSession() {
        startActivity(
            Intent(this, LiveWorkoutsActivity::class.java)
                .putExtra("WORKOUT_NAME", eventTitle)
                .putExtra("event_type", eventType)
                .putExtra("stream_room_name", channelName)
        )
        finish()
    }


}
