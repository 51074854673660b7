/*
 * A full-screen stopwatch page with start/pause, lap and stop buttons. A start click sets
 * startTime and posts code 1 to mTickHandler. Each tick gets the elapsed text from nextTime,
 * passes it to mHandler for the main and hour fields, and passes the wall-clock time to
 * mHandlerTime. Laps are added to Data and shown in the RecyclerView. Stopping, or confirming
 * exit, renders the lap list to an image, saves it and inserts a Common record through
 * VideoSwatchApplication. The fields hour to hundredth are shared by nextTime, onClick, mHandler
 * and onBackPressed.
 */
package com.raltenia.ycvideostopwatch.Page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.raltenia.ycvideostopwatch.Customview.xiaomiClock;
import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Handle.HandleData;
import com.raltenia.ycvideostopwatch.R;
import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.raltenia.ycvideostopwatch.Utils.IdGenerate;
import com.raltenia.ycvideostopwatch.VideoSwatchApplication;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.utils.L;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Common_Stopwatch extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {
    private TextView mTimeTextView01;
    private TextView mTimeTextView;
    private RelativeLayout mCommonRela01;
    private TextView mTextView01;
    private TextView mTextView02;
    private TextView mTextView03;
    private TextView mSystemTimeTextView;
    /**
     * num_s, num_n and num_m hold the hundredths, "ss.hh" and "mm:ss.hh" text built by nextTime.
     * num_m stays null until the first tick, and the lap button checks for that.
     */
    private String num_m;
    private String num_n;
    private String num_s;
    private TextView mTextView;
    private RecyclerView mRecyclerView;
    private List<Chu_Recyle01> Data = new ArrayList<>();
    private Chu_Recyle_Adapter01 timeAdapter;
    /**
     * The number given to the next lap, starting at 1.
     */
    private int  number=1;
    private RelativeLayout mStopRela01;
    private LinearLayout mLinearLayout;
    /**
     * The code each tick requeues: 1 keeps ticking and 2 ends the loop. It is static, so it is
     * shared by every instance of this page and keeps its value when ResetActivity recreates the
     * page.
     */
    private static   int STATUS=3;
    /**
     * The running time in hours, minutes, seconds and hundredths; nextTime sets it once a tick
     * from the time run since startTime.
     */
    private long startTime;
    private int hour=0;
    private int minute=0;
    private int second=0;
    private int hundredth=0;
    /**
     * True before the first start and while paused; it picks which branch the start/pause button
     * takes.
     */
    private boolean stopped=true;
    /**
     * A second back press within this many milliseconds of a handled one leaves without the
     * dialog.
     */
    private static final int EXIT_TIMEOUT = 1000;
    private long backPressedTime;
    /**
     * One Common instance serves every insert and delete on this page.
     */
    private Common common=new Common();
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Full-screen mode with the screen kept on and the navigation bar hidden, so the running
        // time stays visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.stopwatch_common);

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        mTimeTextView01=findViewById(R.id.Time_TextView01);
        mTimeTextView=findViewById(R.id.Time_TextView);
        mCommonRela01=findViewById(R.id.common_rela01);
        mTextView01=findViewById(R.id.TextView01);
        mTextView02=findViewById(R.id.TextView02);
        mTextView03=findViewById(R.id.TextView03);
        mLinearLayout=findViewById(R.id.LinearLayout);
        mSystemTimeTextView=findViewById(R.id.System_Time_TextView);
        mRecyclerView=findViewById(R.id.RecyclerView);
        mTextView01.setText("开始");
        mTextView01.setOnClickListener(this);
        mTextView02.setOnClickListener(this);
        mTextView03.setOnClickListener(this);
        mRecyclerView=findViewById(R.id.RecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1,RecyclerView.VERTICAL, false));
        // Data is replaced before initAdapter passes it on, so the adapter and the lap button
        // share this one list.
        Data=new ArrayList<>();
        initAdapter();





    }






    /**
     * Sets up the lap list with 5 dp transparent spacing, white text and a long click that reloads
     * Data. The grid manager set here is replaced at the end by a LinearLayoutManager with reverse
     * layout and stack-from-end, which is the one in effect.
     */
    private void initAdapter() {
        GridLayoutManager mgr = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mgr);
        DefaultItemDecoration itd = new DefaultItemDecoration(getResources().getColor(R.color.transparent), HandleData.dp(5), HandleData.dp(5),99);
        mRecyclerView.addItemDecoration(itd);
        int type_icon = R.drawable.bianhua03;
        timeAdapter = new Chu_Recyle_Adapter01(Common_Stopwatch.this, Data, true, type_icon);
        mRecyclerView.setAdapter(timeAdapter);
        timeAdapter.textcolor(Color.WHITE, Color.WHITE);
        timeAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void checkclick(boolean check, int pos) {

            }

            @Override
            public void click(int pos2) {


            }

            @Override
            public void longclick() {

                timeAdapter.setData(Data, false, false);


            }
        });
        timeAdapter.set_linsize(30);
        mRecyclerView.smoothScrollToPosition(0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(Common_Stopwatch.this);
        mLinearLayoutManager.setStackFromEnd(true);
        mLinearLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

    }





    /**
     * Reads the time run since startTime into hour, minute, second and hundredth and formats it:
     * at the start it returns "00:00.00", after 2 min 5.07 s "02:05.07". Hours are left out and
     * shown separately.
     */
    private String nextTime() {
        // time is in hundredths of a second. For example, 360340 gives hour 1, minute 0 (60 % 60),
        // second 3 (3603 % 60) and hundredth 40, so the result is "00:03.40" and the hour is shown
        // on its own.
        long time = (SystemClock.elapsedRealtime() - startTime) / 10;
        hour = (int) (time / 360000);
        minute = (int) (time / 6000 % 60);
        second = (int) (time / 100 % 60);
        hundredth = (int) (time % 100);
        if (hundredth<=9) {

            num_s = "0" + hundredth;

        } else {
            num_s = String.valueOf(hundredth);

        }

        if (second<=9){
            num_n = "0" + second +"."+ num_s;
        }else{
            num_n = second + "." + num_s;
        }
        if (minute<=9){
            num_m = "0" + minute + ":" + num_n;
        }else{
            num_m = minute + ":" + num_n;
        }

        L.e("-- Time :"+hour+":"+ num_m);
        return num_m;
    }

    /**
     * Created on the thread that builds the activity, so it updates views on that thread. The hour
     * is padded to three digits: 5 shows "005", 42 shows "042", and 100 or more is shown as is.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mTextView= findViewById(R.id.Time_TextView01);
            mTextView.setText((String) msg.obj);

            if (hour<=99){
                if (hour<=9){
                    mTimeTextView.setText("00"+hour);}
                else {

                    mTimeTextView.setText("0"+hour);
                }
            }else
            {
                mTimeTextView.setText(""+hour);}
        }
    };
    /**
     * Writes the wall-clock text from getTimeData into the system time field.
     */
    private Handler mHandlerTime= new Handler() {
        private TextView mTextView;

        @Override
        public void handleMessage(Message msg) {
            mTextView= findViewById(R.id.System_Time_TextView);
            mTextView.setText((String) msg.obj);
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.TextView01:
                if (stopped){
                    mTextView01.setText("暂停");
                    // For example, paused at 0:01:02.50, (62 * 100 + 50) * 10 = 62500 ms, so
                    // startTime becomes now minus 62.5 s and nextTime resumes at 01:02.50.
                    STATUS=1;
                    // The count goes on from the time already shown. The same message starts and
                    // pauses: on pause the waiting tick is dropped, and one last tick reads the
                    // time and requeues STATUS 2, which stops the loop.
                    startTime = SystemClock.elapsedRealtime() - ((hour * 3600L + minute * 60 + second) * 100 + hundredth) * 10;
                    mTickHandler.sendEmptyMessage(1);
                    stopped=false;
                    // The xiaomiClock.Static flags switch to the running state; pause resets both,
                    // and stop_op resets only cartoon.
                    xiaomiClock.Static.cartoon=true;
                    xiaomiClock.Static.agree_flag=false;
                }else {
                    mTextView01.setText("继续");
                    STATUS=2;
                    mTickHandler.removeMessages(1);
                    mTickHandler.sendEmptyMessage(1);
                    stopped=true;
                    xiaomiClock.Static.cartoon=false;
                    xiaomiClock.Static.agree_flag=true;
                }
                break;
            case R.id.TextView02:
                // num_m is null until the first tick, so this blocks laps before any start.
                if (TextUtils.isEmpty(num_m)){
                    ToastUtil.warning("开始后才能计时");
                    return;
                }
                // A lap is recorded only while running (STATUS 1). The label uses the current hour
                // and the last formatted time.
                if (STATUS !=1) {
                    ToastUtil.warning("已经暂停...");
                }else
                {
                    // The time part joins hour and num_m: with hour 0 and num_m "01:02.50" it
                    // reads "0:01:02.50".
                    Data.add(new Chu_Recyle01(0, "第" +number+"次" +"计时"+"                           " +hour+":" + num_m,""));
                    number+=1;
                    timeAdapter.setData(Data, "");
                    mRecyclerView.smoothScrollToPosition(0);
                    // Each lap sets a new reversed LinearLayoutManager on the list.
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(Common_Stopwatch.this);

                    mLinearLayoutManager.setStackFromEnd(true);
                    mLinearLayoutManager.setReverseLayout(true);
                    mRecyclerView.setLayoutManager(mLinearLayoutManager);
                }

                break;
            case R.id.TextView03:
                // stop_op saves first, then ResetActivity rebuilds the page so every instance
                // counter starts from zero.
                stop_op();
                ResetActivity();
                break;
            default:
                break;
        }

    }
    private final Handler mTickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only code 1 advances. Each tick requeues itself with the current STATUS after 9 ms,
            // so a 2 ends the loop. The count follows the elapsed time, however late a tick comes.
            if (msg.what==1){
            // nextTime also updates hour, minute, second and hundredth, which mHandler reads when
            // it handles this message.
            String msg_data= nextTime();
             String Timedata= getTimeData();
                Log.d("测试","测试ww在此"+msg_data);
                mHandler.sendMessage(mHandler.obtainMessage(0, msg_data));
                mHandlerTime.sendMessage(mHandlerTime.obtainMessage(0, Timedata));
                mTickHandler.sendEmptyMessageDelayed(STATUS,9);
            }
        }
    };

    /**
     * Formats the current wall-clock time with the pattern yyyy/MM/dd HH:mm:ss.
     */
    private String getTimeData() {
        return (String) DateFormat.format("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis());

    }
    /**
     * Starts a fresh instance of this page and finishes this one with no transition animation.
     * Instance fields start over; static STATUS and the xiaomiClock flags do not.
     */
    private void ResetActivity() {
        Intent intent = new Intent(this, Common_Stopwatch.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }
    @Override
    public void onBackPressed() {
        // backPressedTime starts at 0, so the first press always takes the else branch. It is set
        // before the dialog is shown, so a second back within EXIT_TIMEOUT leaves without saving.
        // A counter still at zero leaves at once.
        boolean isTimeout = System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT;
        if (!isTimeout) {
            super.onBackPressed();
        } else {
            backPressedTime = System.currentTimeMillis();
            if(hour==0&&minute==0&&hundredth==0&&second==0){
                super.onBackPressed();

            }else {
                YYSDK.getInstance().showSure(this, "温馨提示", "是否要退出秒表", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm saves through stop_op and leaves. Cancel leaves without saving.
                        stop_op();
                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                       finish();

                    }
                });
            }

        }
    }
    /**
     * Fills the shared common record and inserts it as a BackgroundExecutor task, so the insert
     * can finish after stop_op has returned.
     */
    private void update_op(final String  title,final String imgpath) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                common.setTitle(title);
                common.setImg1(imgpath);
                common.setData04("普通秒表");
                common.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                VideoSwatchApplication.getInstance().insertData(common);
            }
        });
    }
    /**
     * Deletes whatever the shared common record holds, also as a BackgroundExecutor task.
     */
    private void delete_op() {
        ToastUtil.warning("删除");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                VideoSwatchApplication.getInstance().deleteData(common);
            }
        });
    }
    private void stop_op() {

        // Only a non-empty lap list is saved. The list view is rendered to a bitmap, stored under
        // a fresh id and recorded. The stop button then restarts the activity with all counters
        // reset; the exit dialog's confirm leaves.
        if (!(Data.size()==0)){
            Bitmap bitmap=HandleFunction01.loadBitmapFromView(mRecyclerView);
            ToastUtil.success("保存成功！");
            // The unique id from IdGenerate names the image file, and the returned path becomes
            // img1 of the record.
            String  path_bit= VideoSwatchApplication.getInstance().saveBitmpToAPPFile(bitmap,""+IdGenerate.generateUniqueID());
            update_op("普通秒表"+ TimeUtils.getCurrentTimeByDate(new Date()),path_bit);

            List<Common> list = VideoSwatchApplication.getInstance().queryAll(Common.class);
            Log.d("测试","测试w在此"+list.size());
        }else {
           // With no laps, delete_op is called on the shared record instead of saving.
           delete_op();
        }
        stopped=true;
        // stopped and the clock flag go back to their state before the start.
        xiaomiClock.Static.cartoon=false;
    }

    @Override
    protected void onDestroy() {
        // The tick loop ends with the page.
        mTickHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackClick(View backView) {
        // The title bar's back deletes through the shared record when laps exist, then leaves
        // without saving.
        if (!(Data.size()==0)){
            delete_op();

        }

        finish();

    }
    @Override
    public void onTitleClick(View titleView) {

    }

    @Override
    public void onMenuClick(View menuView) {

    }
}
