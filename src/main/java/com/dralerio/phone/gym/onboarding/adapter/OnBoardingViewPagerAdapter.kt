/*
 * Supplies the onboarding pager's pages: count sets how many pages exist, and createFragment picks
 * one per position. Positions 1 and 2 are common pages, position 4 is device selection and
 * receives showSkipScan, and position 3 is a session page chosen by type. Every other position
 * gets the first common page, the only one built with true.
 */
package com.dralerio.phone.gym.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dralerio.phone.R
import com.dralerio.phone.gym.onboarding.OnBoardSelectDeviceFragment
import com.dralerio.phone.gym.onboarding.OnBoardSessionFragment
import com.dralerio.phone.gym.onboarding.OnBoardingCommonFragment

class OnBoardingViewPagerAdapter(fa: FragmentActivity, val type: Int, val count: Int, private val showSkipScan : Boolean) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        // A type outside 1, 2, 3, 4 and 6, such as 5, matches no branch and falls through, so
        // position 3 becomes the first common page.
        if (position == 3) {
            when (type) {
                1 -> return OnBoardSessionFragment(R.layout.fragment_on_boarding_endurance)
                2 -> return OnBoardSessionFragment(R.layout.fragment_on_boarding_guided)
                3 -> return OnBoardSessionFragment(R.layout.fragment_on_boarding_freestyle)
                4 -> return OnBoardSessionFragment(R.layout.fragment_on_boarding_guided)
                6 -> return OnBoardSessionFragment(R.layout.fragment_on_boarding_live_stream)
            }
        }

        return when (position) {
            1 -> OnBoardingCommonFragment(R.layout.fragment_on_boarding_2, false)
            2 -> OnBoardingCommonFragment(R.layout.fragment_on_boarding_3, false)

            4 -> OnBoardSelectDeviceFragment(R.layout.fragment_on_boarding_select_device, showSkipScan)
            else -> OnBoardingCommonFragment(R.layout.fragment_on_boarding_1, true)
        }
    }

}
