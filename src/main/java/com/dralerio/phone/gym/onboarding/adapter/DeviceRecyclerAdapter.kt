/*
 * Shows a fixed list of OnBoardingDevice cards and sends button taps to one callback.
 * onCreateViewHolder inflates the card layout, and onBindViewHolder passes the item at that
 * position to the holder. The holder fills in the name and function text, loads the image resource
 * id through Glide, and wires both buttons to the listener with the bound position.
 */
package com.dralerio.phone.gym.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dralerio.phone.R
import com.bumptech.glide.Glide

class DeviceRecyclerAdapter(
    private val list: List<OnBoardingDevice>,
    private val listener: (position: Int, type: Int) -> Unit
) : RecyclerView.Adapter<DeviceRecyclerAdapter.DeviceRecyclerViewHolder>() {

    inner class DeviceRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(position: Int, device: OnBoardingDevice) {
            itemView.findViewById<TextView>(R.id.deviceName_TextView).text = device.deviceName
            itemView.findViewById<TextView>(R.id.deviceFunctions_TextView).text =
                device.deviceFuntions

            Glide.with(itemView.context).load(device.deviceImage).into(
                itemView.findViewById<ImageView>(R.id.device_ImageView)
            )

            itemView.findViewById<Button>(R.id.connect_Button).setOnClickListener {
                // Type 1 stands for the connect button, and the listener tells it apart from type
                // 2 by this code.
                listener(position, 1)
            }

            itemView.findViewById<Button>(R.id.buyNow_Button).setOnClickListener {
                // Type 2 stands for the buy-now button.
                listener(position, 2)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceRecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_on_boarding_device, parent, false)
        return DeviceRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceRecyclerViewHolder, position: Int) {
        // The list is indexed directly, so position must stay below list.size, which getItemCount
        // reports.
        holder.bindView(position, list[position])
    }
}
