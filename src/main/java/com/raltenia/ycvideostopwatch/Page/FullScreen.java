/*
 * Shows the current time of day in a full-screen window that keeps the screen on, and lets the
 * user turn a floating clock window on or off. onCreate sets the window flags and calls init. init
 * binds the views, starts the self-repeating handler message that redraws the time, and wires the
 * tap-to-exit and switch listeners. The switch state is mirrored in the application's boolean
 * "ball1". onResume reads that flag back together with YYPerUtils.hasOp() to decide whether to
 * show the floating window again or remove it, and onDestroy empties the handler queue so the
 * redraw loop ends with the activity.
 */
package com.raltenia.ycvideostopwatch.Page;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.raltenia.ycvideostopwatch.Customview.DigitalTextView;
import com.raltenia.ycvideostopwatch.R;
import com.raltenia.ycvideostopwatch.Tools.Floatmanager;
import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.raltenia.ycvideostopwatch.VideoSwatchApplication;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.time.Duration;
import java.time.LocalDateTime;

/**
 *全屏功能
 */
public class FullScreen extends BaseActivity {
    private RelativeLayout mFull;
    private DigitalTextView mFullT1;
    private TextView mFullT2;
    private Switch mFullFloat;
    private static final int EXIT_TIMEOUT = 2000; // 定义时间间隔阈值，单位为毫秒
   private long backPressedTime; // 上一次点击全屏区域的时间
   private boolean isFloat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar, and FLAG_KEEP_SCREEN_ON below stops the display from sleeping
        // while the clock is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.full_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
    }
    public void init(){
        mFullT1 = findViewById(R.id.full_t1);
        mFullT2 = findViewById(R.id.full_t2);
        mFull = findViewById(R.id.full);
        // Queues the first message; handleMessage re-queues it every time, so this single call
        // starts the whole refresh loop.
        mHandler.sendEmptyMessage(1);
        mFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // backPressedTime starts at 0, so the first tap always shows the warning. Example:
                // taps at 10,000 ms and 11,500 ms differ by 1,500, which is not over 2,000, so the
                // second tap finishes; a second tap at 12,500 ms instead shows the warning again
                // and restarts the window.
                if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
                    backPressedTime = System.currentTimeMillis();
                    ToastUtil.warning("再点击一次即可退出！");
                } else {
                    finish();
                }
            }
        });
        mFullFloat = findViewById(R.id.full_float);
        mFullFloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                  if (b){
                      // When hasOp() is true, floattime shows the floating clock at once, and its
                      // callback sets the switch to whatever boolean floattime reports.
                      if(YYPerUtils.hasOp()){
                          VideoSwatchApplication.getInstance().floattime(new VideoSwatchApplication.clicklistner() {
                              @Override
                              public void click(boolean b) {
                                  mFullFloat.setChecked(b);
                              }
                          });
                          VideoSwatchApplication.getInstance().setBooleanData("ball1",true);
                      }else {
                          // Without the permission a dialog asks first. Confirming stores "ball1"
                          // as true before the settings screen opens and copies the app name to
                          // the clipboard, so onResume, run when the user comes back, sees the
                          // flag and checks the permission again.
                          YYSDK.getInstance().showSure(FullScreen.this, "温馨提示", "为了正常使用悬浮功能，我们需要悬浮球权限。", "取消", "确定", true, true, new OnConfirmListener() {
                              @Override
                              public void onConfirm() {
                                  VideoSwatchApplication.getInstance().setBooleanData("ball1",true);
                                  VideoSwatchApplication.getInstance().CopyToClipboard(getString(R.string.app_name));
                                  YYPerUtils.openOp();
                              }
                          }, new OnCancelListener() {
                              @Override
                              public void onCancel() {
                                  VideoSwatchApplication.getInstance().setBooleanData("ball1",false);
                                  // Unticking the switch fires this listener again with false,
                                  // which also removes the floating window and clears the flag.
                                  mFullFloat.setChecked(false);
                              }
                          });
                      }
                  }else {
                      Floatmanager.remove();
                      VideoSwatchApplication.getInstance().setBooleanData("ball1",false);
                  }
            }
        });
    }
    private void updateTime() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime time1 = now.withHour(0).withMinute(0).withSecond(0).withNano(0);
        // This is the time elapsed since today's midnight. At 09:30:15.250 it is 34,215,250 ms,
        // which HandleFunction01.getTimeFormat turns into the two texts.
        Duration duration = Duration.between(time1, now);
        StringBuilder[] timeFormat = HandleFunction01.getTimeFormat(duration.toMillis());
        mFullT1.setText(timeFormat[0]);
        mFullT2.setText(timeFormat[1]);
    }

    /**
     * Each message refreshes the display and at once queues the next one with no delay, so the
     * clock redraws as often as the main thread's queue allows, until onDestroy removes the
     * message. Only message 1 is handled.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updateTime();
                mHandler.sendEmptyMessage(1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the switch into line with the stored flag and the current permission each time
        // the page comes back. setChecked runs the switch listener whenever it changes the state,
        // so these calls can also run that listener's branches.
        if(VideoSwatchApplication.getInstance().getBooleanData("ball1")){
            if(YYPerUtils.hasOp()){
                mFullFloat.setChecked(true);
                VideoSwatchApplication.getInstance().floattime(new VideoSwatchApplication.clicklistner() {
                    @Override
                    public void click(boolean b) {
                        mFullFloat.setChecked(b);
                    }
                });
            }else {
                // The flag is set but the permission is still missing, for example after returning
                // from settings without granting it, so both the switch and the flag go off.
                mFullFloat.setChecked(false);
                VideoSwatchApplication.getInstance().setBooleanData("ball1",false);
            }
        }else {
            Floatmanager.remove();
            mFullFloat.setChecked(false);
            VideoSwatchApplication.getInstance().setBooleanData("ball1",false);
        }
    }
}
