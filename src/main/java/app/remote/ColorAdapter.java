/*
 * Adapts the color palette from R.array.androidcolors for list or spinner display. The palette is
 * copied into colors once, in the constructor. Each row shows one palette entry as its background,
 * labeled "COLOR" plus its position.
 */
package app.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroza.iotwifiremote.R;

import java.util.ArrayList;

public class ColorAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> colors;

    /**
     * Copies the whole array at construction, so getCount stays the palette length even if the
     * resource were to change later.
     */
    public ColorAdapter(Context context) {
        this.context = context;
        this.colors = new ArrayList<>();
        for (int c : context.getResources().getIntArray(R.array.androidcolors))
            colors.add(c);
    }

    @Override
    public int getCount() {
        return this.colors.size();
    }

    @Override
    public Object getItem(int pos) {
        return this.colors.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so id, position and palette index all match.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused; the null parent
        // means no layout params are taken from the list.
        View view = LayoutInflater.from(this.context).inflate(android.R.layout.simple_spinner_dropdown_item, null);
        TextView name = view.findViewById(android.R.id.text1);
        name.setBackgroundColor(this.colors.get(position));
        name.setTextSize(20.0f);
        name.setText("COLOR " + position);
        return view;
    }
}
