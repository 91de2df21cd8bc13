/*
 * Feeds a ListView one row per channel name, so the row count is the array length; each row is
 * inflated from adapter_design_canala and its text view shows the name at that position.
 */
package com.cylevex.rometvgratis.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevex.rometvgratis.R;

public class Adapterlistview extends BaseAdapter {
    Activity activity;
    String[]channelname;
    LayoutInflater layoutInflater=null;

    public Adapterlistview(Activity activity,  String[]channelname) {
        this.activity = activity;
        this.channelname = channelname;
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return channelname.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the channel name, so callers get an Integer
        // back.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the passed-in recycled view is not reused, which
        // is what the ViewHolder lint suppression above covers.
        view = layoutInflater.inflate(R.layout.adapter_design_canala, null);

        TextView textView=view.findViewById(R.id.kanal_adapter_button);
        textView.setText(channelname[i]);


        return view;
    }
}
