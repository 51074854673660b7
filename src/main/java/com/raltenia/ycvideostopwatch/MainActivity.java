/*
 * Main screen of the stopwatch app: a two-column grid of feature tiles, a settings list whose taps
 * run feedback, update, web, share and settings actions, and a clock showing the time elapsed
 * since local midnight. init binds the views, builds both lists and starts the clock by posting
 * the first message to mHandler, which keeps posting to itself until onDestroy clears its queue. A
 * one-time tip is shown until the user dismisses it, which stores the "tips01" flag. onResume
 * decides on each return whether the reward button is shown, using the ADSDK flags.
 */
package com.raltenia.ycvideostopwatch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.MyTexttview01;
import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Enity.Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.chu.mylibrary.adapter.Recyle_Adapter01;
import com.raltenia.ycvideostopwatch.AD.ADSDK;
import com.raltenia.ycvideostopwatch.Enity.Custom_Enums;
import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;
import com.raltenia.ycvideostopwatch.Page.Common_Stopwatch;
import com.raltenia.ycvideostopwatch.Page.FullScreen;
import com.raltenia.ycvideostopwatch.Page.History_Look;
import com.raltenia.ycvideostopwatch.Page.Photo_Stopwatch;
import com.raltenia.ycvideostopwatch.Page.SetMain.Setmain;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Serves as click listener for the fullscreen icon and the settings exit button, and as the title
 * bar's listener, where the back tap opens the drawer and the menu tap opens the history page.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    /**
     * All view fields are null until onCreate runs init; init must set mReward before onResume
     * reads it, which the activity lifecycle ensures.
     */
    private TitleBarView mMainTitlebar;
    private RecyclerView mMainList;
    private DrawerLayout mMainDrawerLayout;
    private TextView mMainTime;
    private TextView mMainMillSecond;
    private ImageView mMainFullscreen;
    private RecyclerView mSetItems;
    private Button mSetB1;
    private MyTexttview01 mHomeTips;
    //激励相关
    private ImageView mReward;

    @Override
    public void onDestroy() {
        // Removing every queued message stops the self-posting clock loop; without it the handler
        // would keep calling updateTime after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    @SuppressLint("NonConstantResourceId")
    public void init() {
        mMainTitlebar = findViewById(R.id.main_titlebar);
        mMainList = findViewById(R.id.main_list);
        mMainDrawerLayout = findViewById(R.id.main_drawer_layout);
        mMainTime = findViewById(R.id.main_time);
        mMainMillSecond = findViewById(R.id.main_millSecond);
        mMainFullscreen = findViewById(R.id.main_fullscreen);
        mHomeTips = findViewById(R.id.home_tips);
        //设置界面相关
        init_set();
        //标题栏点击事件
        mMainTitlebar.setOnItemClickListener(this);
        //recycleview相关
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mMainList.setLayoutManager(manager);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent),
                dp(15), dp(3), 99);
        mMainList.addItemDecoration(decoration);

        // The tip starts hidden and is shown only while the stored "tips01" flag reads false; the
        // listener below sets it to true, so later launches skip it.
        if (!VideoSwatchApplication.getInstance().getBooleanData("tips01")) {
            mHomeTips.setVisibility(View.VISIBLE);
        }
        mHomeTips.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String text) {
                // The tip text can hold more than one clickable part, so only a tap on the part
                // containing this text dismisses it.
                if (text.contains("知道了")) {
                    mHomeTips.setVisibility(View.GONE);
                    VideoSwatchApplication.getInstance().setBooleanData("tips01", true);
                }
            }

            @Override
            public void newTextClick02(String text) {
            }
        });
        // One tile per Function_en constant in declaration order, so the positions handled in
        // click below follow that order; reordering the enum changes which page each tile opens.
        List<Recyle01> list = Arrays.stream(Custom_Enums.Function_en.values()).map(s -> {
            return new Recyle01(s.getT1(), s.getImgs(), 1L);
        }).collect(Collectors.toList());
        Recyle_Adapter01 mAdapter = new Recyle_Adapter01(this, list, true, R.drawable.bianhua01);
        mMainList.setAdapter(mAdapter);
        mAdapter.set_linsize(110);
        mAdapter.setColor(Color.parseColor("#ffffffff"));
        mAdapter.setClick(new Recyle_Adapter01.onRecyle01Listner() {
            @Override
            public void click(int position) {
                // Only the first two positions open a page; a tap on any other tile does nothing.
                if (position == 0) {
                    HandleFunction01.Jump_Common(MainActivity.this, Photo_Stopwatch.class);
                } else if (position == 1) {
                    HandleFunction01.Jump_Common(MainActivity.this, Common_Stopwatch.class);
                }
            }

            @Override
            public void longclick() {
                //设置无删除
                mAdapter.setData(list, false, false);
            }

            @Override
            public void checkclick(boolean flag, int position) {

            }
        });

        // Starts the clock loop; each handled message refreshes the time and queues the next one.
        mHandler.sendEmptyMessage(1);
        mMainFullscreen.setOnClickListener(this);

        mReward = findViewById(R.id.reward);
        mReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback ignores flag, so the thank-you toast appears whatever result the ad
                // reports.
                ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean flag) {
                        ToastUtil.info("感谢支持！");
                    }
                });
            }
        });

    }

    /**
     * Converts dp to pixels by the screen density, truncating the result: 15 dp at density 2.75
     * gives 41.25, stored as 41.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }


    /**
     * 设置界面相关
     */
    @SuppressLint("NonConstantResourceId")
    private void init_set() {
        mSetItems = findViewById(R.id.set_items);
        mSetB1 = findViewById(R.id.set_b1);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mSetItems.setLayoutManager(manager);

        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent),
                dp(8), dp(8), 99);
        mSetItems.addItemDecoration(decoration);
        // The settings rows follow Set_Enity declaration order, and the switch cases 0 to 6 below
        // assume that order.
        List<Chu_Recyle01> setlist = Arrays.stream(Custom_Enums.Set_Enity.values()).map(s -> {
            return new Chu_Recyle01(s.getImgs(), com.chu.mylibrary.R.drawable.set_go, s.getT1(), "");
        }).collect(Collectors.toList());

        // The adapter gets the application context, not this activity; the click handlers still
        // pass MainActivity.this to the actions they start.
        Chu_Recyle_Adapter01 setmAdapter = new Chu_Recyle_Adapter01(VideoSwatchApplication.getContext()
                , setlist, true, R.drawable.bianhua01);
        setmAdapter.set_linsize(45);
        mSetItems.setAdapter(setmAdapter);
        setmAdapter.textcolor(Color.parseColor(getString(R.color.white)), Color.parseColor(getString(R.color.white)));
        mSetItems.setAdapter(setmAdapter);
        // The image-tap handler and the row-tap handler below map positions to the same actions,
        // so a change to one switch has to be made in the other too.
        setmAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner02() {
            @Override
            public void click(int position, View v) {
                switch (position) {
                    case 0:
                        HandleFunction01.feedback(MainActivity.this);
                        break;
                    case 1:
                        HandleFunction01.go_new(MainActivity.this);
                        break;
                    case 2:
                        // The page address joins ADSDK.HOST, ADSDK.appFlag and the page file name
                        // with slashes.
                        HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》",
                                ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3:
                        HandleFunction01.Jump_web(MainActivity.this, "《服务协议》",
                                ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(MainActivity.this);
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(MainActivity.this);
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(MainActivity.this, Setmain.class);
                        break;
                    default:
                        break;
                }
            }
        });
        setmAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        HandleFunction01.feedback(MainActivity.this);
                        break;
                    case 1:
                        HandleFunction01.go_new(MainActivity.this);
                        break;
                    case 2:
                        HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》",
                                ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3:
                        HandleFunction01.Jump_web(MainActivity.this, "《服务协议》",
                                ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(MainActivity.this);
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(MainActivity.this);
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(MainActivity.this, Setmain.class);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void longclick() {
                //设置无删除
                setmAdapter.setData(setlist, false, false);
            }

            @Override
            public void checkclick(boolean flag, int position) {

            }
        });
        mSetB1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only two views register this listener: main_fullscreen in init and set_b1 in init_set.
        switch (v.getId()) {
            case R.id.main_fullscreen:
                startActivity(new Intent(this, FullScreen.class));
                break;
            case R.id.set_b1:
                // The exit button in the settings list ends the app through the application's exit
                // method rather than by finishing this activity alone.
                VideoSwatchApplication.getInstance().exit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackClick(View v) {
        //打开侧边栏
        mMainDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {
        // The title bar's menu tap opens the history page.
        HandleFunction01.Jump_Common(MainActivity.this, History_Look.class);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each handled message queues the next one with no delay. The clock therefore
            // refreshes as often as the main looper gets to it, until onDestroy removes the
            // message.
            if (msg.what == 1) {
                //更新
                updateTime();
                mHandler.sendEmptyMessage(1);
            }
        }
    };

    private void updateTime() {
        // Truncating the current time to midnight and taking the difference gives the milliseconds
        // elapsed today: at 01:02:03.456 the duration is 3,723,456 ms.
        LocalDateTime ldt = LocalDateTime.now();
        LocalDateTime newdt = ldt.withHour(0).withMinute(0).withSecond(0).withNano(0);
        // getTimeFormat returns two parts; the first fills the main time view and the second fills
        // the smaller millisecond view.
        StringBuilder[] mills = HandleFunction01.getTimeFormat(Duration.between(newdt, ldt).toMillis());
        mMainTime.setText(mills[0]);
        mMainMillSecond.setText(mills[1]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes to ADSDK.mIsGDT or ADSDK.nowCheckVersion made while the
        // user was away take effect when they return.
        if (ADSDK.mIsGDT){
            //广点通时隐藏激励入口
            mReward.setVisibility(View.GONE);
        } else {
            Log.d("测试","测试在此"+ADSDK.nowCheckVersion);
            // When mIsGDT is false, the reward button is still hidden if the check version string
            // starts with "HW" and is shown for any other value.
            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                mReward.setVisibility(View.GONE);
            } else {
                mReward.setVisibility(View.VISIBLE);
            }
        }
    }
}
