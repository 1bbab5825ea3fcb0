/*
 * Lists one label per item, taken from the second comma-separated field. Taps on that label are
 * forwarded to the ListView as an item click with R.id.qName as the id. Rows reuse their inflated
 * view through a one-field holder kept as the view's tag.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

class MainCustomAdapter extends BaseAdapter {
    static Context context = MyApplication.getInstance().getApplicationContext();
    private LayoutInflater inflater;
    private String[] items;
    private int resourcedId;
    public String ddNum;


    MainCustomAdapter(Context context, int resourcedId, String[] items) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resourcedId = resourcedId;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the row text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(resourcedId, parent, false);
            holder = new ViewHolder();
            holder.qName = convertView.findViewById(R.id.qName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String[] texts = items[position].split(",", 0);

        // Each item needs at least two fields, and only field 1 is shown, e.g. "7,Unit 3" displays
        // "Unit 3".
        holder.qName.setText(texts[1]);

        // Rebound on every call because a recycled row may show a new position; the parent must be
        // a ListView.
        holder.qName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.qName);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView qName;
    }
}
