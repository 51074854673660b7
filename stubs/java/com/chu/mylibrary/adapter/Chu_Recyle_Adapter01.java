// Stand-in for the list library com.chu.mylibrary (not served by any registry): a list of checkable rows.
package com.chu.mylibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row of check box, image, title, text and right image per item, on the given background.
 * A long press shows the check boxes, then calls longclick(); ticking a box calls checkclick().
 */
public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.Holder> {
    private final Context context;
    private final int background;
    private List<? extends Chu_Recyle01> list;
    private final Set<Integer> checked = new HashSet<>();
    private boolean showChecks;
    private int linsize = 60;
    private int titleColor = Color.WHITE;
    private int textColor = Color.LTGRAY;
    private onChu_Recyle01Listner click;
    private OnChu_Recyle01ImgListner02 imgClick;
    /**
     * Grid cells stack their parts; rows lay them side by side.
     */
    protected boolean vertical;

    public interface onChu_Recyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean checked, int position);
    }

    public interface OnChu_Recyle01ImgListner02 {
        void click(int position, View view);
    }

    /**
     * The boolean is taken as the callers give it (always true) and not used here.
     */
    public Chu_Recyle_Adapter01(Context context, List<? extends Chu_Recyle01> list, boolean unused, int background) {
        this.context = context;
        this.list = list;
        this.background = background;
    }

    /**
     * Height of a row in dp.
     */
    public void set_linsize(int linsize) {
        this.linsize = linsize;
        notifyDataSetChanged();
    }

    public void textcolor(int titleColor, int textColor) {
        this.titleColor = titleColor;
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    public void setClick(onChu_Recyle01Listner click) {
        this.click = click;
    }

    public void setImgClick(OnChu_Recyle01ImgListner02 imgClick) {
        this.imgClick = imgClick;
    }

    public void setData(List<? extends Chu_Recyle01> list, boolean showChecks, boolean allChecked) {
        setData(list, "");
        this.showChecks = showChecks;
        for (int i = 0; allChecked && i < list.size(); i++) {
            checked.add(i);
        }
    }

    /**
     * A new list in the same mode, with no row checked.
     */
    public void setData(List<? extends Chu_Recyle01> list, String unused) {
        this.list = list;
        checked.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Chu_Recyle01 item = list.get(position);
        holder.row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(linsize)));
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(showChecks ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked.contains(position));
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                checked.add(position);
            } else {
                checked.remove(position);
            }
            if (click != null) {
                click.checkclick(isChecked, position);
            }
        });
        if (item.getBitmap() != null) {
            holder.img.setImageBitmap(item.getBitmap());
        } else if (item.getImg() != 0) {
            holder.img.setImageResource(item.getImg());
        }
        holder.img.setVisibility(item.getBitmap() == null && item.getImg() == 0 ? View.GONE : View.VISIBLE);
        if (item.getImg2() != 0) {
            holder.img2.setImageResource(item.getImg2());
        }
        holder.img2.setVisibility(item.getImg2() == 0 ? View.GONE : View.VISIBLE);
        holder.title.setText(item.getTitle());
        holder.title.setTextColor(titleColor);
        holder.text.setText(item.getText());
        holder.text.setTextColor(textColor);
        holder.text.setVisibility(item.getText() == null || item.getText().isEmpty() ? View.GONE : View.VISIBLE);
        holder.row.setOnClickListener(v -> {
            if (click != null) {
                click.click(position);
            }
        });
        holder.row.setOnLongClickListener(v -> {
            showChecks = true;
            notifyDataSetChanged();
            if (click != null) {
                click.longclick();
            }
            return true;
        });
        holder.img.setOnClickListener(imgClick == null ? null : v -> imgClick.click(position, v));
        holder.img.setClickable(imgClick != null);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final CheckBox check;
        final ImageView img;
        final TextView title;
        final TextView text;
        final ImageView img2;

        Holder(LinearLayout row) {
            super(row);
            this.row = row;
            row.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            row.setBackgroundResource(background);
            row.setPadding(dp(8), dp(4), dp(8), dp(4));
            check = new CheckBox(context);
            img = new ImageView(context);
            img.setAdjustViewBounds(true);
            img.setLayoutParams(vertical ? new LinearLayout.LayoutParams(dp(40), dp(40))
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setGravity(vertical ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            texts.setPadding(dp(8), 0, dp(8), 0);
            texts.setLayoutParams(vertical ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            title = new TextView(context);
            text = new TextView(context);
            text.setTextSize(12);
            texts.addView(title);
            texts.addView(text);
            img2 = new ImageView(context);
            row.addView(check);
            row.addView(img);
            row.addView(texts);
            row.addView(img2);
        }
    }
}
