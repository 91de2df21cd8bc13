/*
 * Lists the streams of one channel as underlined, numbered rows; only the row count depends on the
 * url array, while the type array is stored but not read in this class.
 */
package com.cylevex.rometvgratis.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevex.rometvgratis.R;

public class CanaladetailsAdapter extends BaseAdapter {
    Activity activity;
    LayoutInflater layoutInflater = null;
    String[] url,type;
    public CanaladetailsAdapter(Activity activity, String[] url, String[]type) {
        this.activity = activity;
        this.url = url;
        this.type=type;
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One less than the array length, matching PlayerDetails, whose URL array keeps its last
        // slot empty: a title plus two URLs gives three slots and two rows.
        return url.length -1;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.canaladetailsadapter, null);
        TextView textView=view.findViewById(R.id.textView);
        // Row labels count from zero, so the first row reads Trasmissione TV 0.
        SpannableString content = new SpannableString("Trasmissione TV "+Integer.toString(i));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
        return view;
    }
}
