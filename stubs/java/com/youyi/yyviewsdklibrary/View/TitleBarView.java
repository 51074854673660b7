// Stand-in for the view SDK com.youyi.yyviewsdklibrary (not served by any registry): a title bar.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar of back, title and menu; the title comes from the layout's android:text or from setTitle.
 */
public class TitleBarView extends LinearLayout {
    private final Button back;
    private final TextView title;
    private final Button menu;

    public interface onItemClickListener {
        void onBackClick(android.view.View v);

        void onTitleClick(android.view.View v);

        void onMenuClick(android.view.View v);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#FF3F51B5"));
        back = new Button(context);
        back.setText("返回");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        menu = new Button(context);
        menu.setText("菜单");
        addView(back);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(menu);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setTitle(array.getString(0));
        array.recycle();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        back.setOnClickListener(listener::onBackClick);
        title.setOnClickListener(listener::onTitleClick);
        menu.setOnClickListener(listener::onMenuClick);
    }
}
