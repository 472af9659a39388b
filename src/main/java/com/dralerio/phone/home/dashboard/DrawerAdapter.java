/*
 * Feeds a RecyclerView with drawer rows, each an icon and a label taken from two parallel arrays
 * at the same position.
 */
package com.dralerio.phone.home.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {
    Context context;
    /**
     * The empty defaults are replaced by the constructor; a null array passed in makes
     * getItemCount or binding throw.
     */
    String[] array_DrowerList ={};
    int []array_imageList={};

    /**
     * The row count comes from drowerArray alone, so imageArray needs at least as many entries or
     * binding a row throws ArrayIndexOutOfBoundsException.
     */
    public DrawerAdapter(Context context,String[] drowerArray,int[]imageArray) {
       this.context = context;
       this.array_DrowerList=drowerArray;
       this.array_imageList=imageArray;
    }



    @Override
    public DrawerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_drowerlist_items, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DrawerAdapter.ViewHolder holder, int position) {
        // Each image entry is a drawable resource ID for setImageResource.
        holder.imageView.setImageResource(array_imageList[position]);
        holder.txtView.setText(array_DrowerList[position]);
    }

    @Override
    public int getItemCount() {
        return array_DrowerList.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgView_drower);
            txtView = itemView.findViewById(R.id.txtdrower);
        }
    }
}
