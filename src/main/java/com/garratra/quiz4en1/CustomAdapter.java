/*
 * Binds score rows to a list. Each item is one comma-separated string, split into fields that fill
 * the row's text views and set the heights of five bar views. Rows are inflated once and reused
 * through a ViewHolder tag. Each bind attaches click listeners that report the tapped field back
 * to the ListView as an item click. The listener uses that view's resource id as the item id, so
 * the list's OnItemClickListener can tell which field was tapped.
 */
package com.garratra.quiz4en1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

class CustomAdapter extends BaseAdapter {
    static Context context = MyApplication.getInstance().getApplicationContext();

    private LayoutInflater inflater;
    private String[] items;
    private int resourcedId;
    public String ddNum;
    public String grText;


    CustomAdapter(Context context, int resourcedId, String[] items) {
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row pays for inflation and the id lookups. The layout from resourcedId must
        // contain every id looked up here; recycled rows reuse the holder stored as the view's
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(resourcedId, parent, false);

            holder = new ViewHolder();
            holder.qName = convertView.findViewById(R.id.qName);
            holder.gScore = convertView.findViewById(R.id.gScore);
            holder.gRatio = convertView.findViewById(R.id.gRatio);
            holder.gDay = convertView.findViewById(R.id.gDay);
            holder.gTime = convertView.findViewById(R.id.gTime);

            holder.hScore = convertView.findViewById(R.id.hScore);
            holder.hDay = convertView.findViewById(R.id.hDay);
            holder.hTime = convertView.findViewById(R.id.hTime);

            holder.b0Score = convertView.findViewById(R.id.b0Score);
            holder.b1Score = convertView.findViewById(R.id.b1Score);
            holder.b2Score = convertView.findViewById(R.id.b2Score);
            holder.b3Score = convertView.findViewById(R.id.b3Score);
            holder.b4Score = convertView.findViewById(R.id.b4Score);

            holder.qnAll = convertView.findViewById(R.id.qnAll);
            holder.qnAll2 = convertView.findViewById(R.id.qnAll2);
            holder.qKai = convertView.findViewById(R.id.qkai);
            holder.dBtn = convertView.findViewById(R.id.dbtn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Each row needs at least 15 fields. Field 0 is the name; fields 1 to 4 are score,
        // percentage, day and time. Fields 5 to 7 fill hScore, hDay and hTime, fields 8 to 12 are
        // bar heights, field 13 is shown twice, and field 14 fills qKai. split with limit 0 drops
        // trailing empty fields, so such a row comes out short.
        String[] texts = items[position].split(",", 0);
        // Overwritten on every bind, so it holds field 1 of whichever row was bound last, not of a
        // selected row.
        ddNum = texts[1];

        holder.qName.setText(texts[0]);
        holder.gScore.setText(texts[1]);
        // Field 2 is shown with "%" appended, e.g. "75" displays as "75%".
        holder.gRatio.setText(texts[2] + "%");
        holder.gDay.setText(texts[3]);
        holder.gTime.setText(texts[4]);

        holder.hScore.setText(texts[5]);
        holder.hDay.setText(texts[6]);
        holder.hTime.setText(texts[7]);

        // Fields 8 to 12 must be integer text; each becomes the exact pixel height of its bar
        // view. Non-numeric text throws NumberFormatException.
        holder.b0Score.setHeight(Integer.parseInt(texts[8]));
        holder.b1Score.setHeight(Integer.parseInt(texts[9]));
        holder.b2Score.setHeight(Integer.parseInt(texts[10]));
        holder.b3Score.setHeight(Integer.parseInt(texts[11]));
        holder.b4Score.setHeight(Integer.parseInt(texts[12]));

        holder.qnAll.setText(texts[13]);
        holder.qnAll2.setText(texts[13]);
        holder.qKai.setText(texts[14]);
        // Listeners are replaced on each bind because a recycled row may now show a different
        // position. The parent is cast to ListView, so this adapter only works inside one.
        holder.dBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.dbtn);
            }
        });

        // Each field below repeats the same forwarding, passing its own view id as the item id.
        holder.qName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.qName);
            }
        });
        holder.gScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.gScore);
            }
        });
        holder.gRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.gRatio);
            }
        });
        holder.gDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.gDay);
            }
        });
        holder.gTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.gTime);
            }
        });
        holder.hScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.hScore);
            }
        });
        holder.hDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.hDay);
            }
        });
        holder.hTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView listView = (ListView) parent;
                //親に、クリックされたらどの要素がクリックされたかを通知。引数はインデックス。
                listView.performItemClick(view, position, R.id.hTime);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views once per inflated row, so rebinding skips findViewById.
     */
    static class ViewHolder {
        TextView qName;
        TextView gScore;
        TextView gRatio;
        TextView gDay;
        TextView gTime;
        TextView hScore;
        TextView hDay;
        TextView hTime;
        TextView qnAll,qnAll2, qKai;
        TextView b0Score, b1Score, b2Score, b3Score, b4Score;
        Button dBtn;
    }
}
