/*
 * Lists saved stopwatch records, meaning Common rows that have an image, and lets the user open,
 * filter, sort and batch-delete them. list01 holds the Common rows and h_list01 the matching
 * adapter items. setlist rebuilds both from list01, so an adapter position always indexes the same
 * record in list01. A long press enters selection mode, where checkbox callbacks and the
 * select-all button fill commonIds and videoIds. delete_op removes those rows and their files on a
 * background thread, then change_UiData reloads the list on the UI thread. The title menu sorts by
 * time, the spinner filters by Data04, and the back key first leaves selection mode.
 */
package com.raltenia.ycvideostopwatch.Page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Enity.Vedio_Photo;
import com.raltenia.ycvideostopwatch.Page.Look.Look_Common;
import com.raltenia.ycvideostopwatch.Page.Look.Look_Vedio;
import com.raltenia.ycvideostopwatch.R;
import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.raltenia.ycvideostopwatch.Utils.FileUtils;
import com.raltenia.ycvideostopwatch.Utils.Pop_tools;
import com.raltenia.ycvideostopwatch.VideoSwatchApplication;
import com.raltenia.ycvideostopwatch.greenDao.CommonDao;
import com.raltenia.ycvideostopwatch.greenDao.Vedio_PhotoDao;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 历史记录
 */
public class History_Look extends BaseActivity  implements View.OnClickListener , TitleBarView.onItemClickListener,AdapterView.OnItemSelectedListener{
    private static final int EXIT_TIMEOUT = 2000; // 定义时间间隔阈值，单位为毫秒
    private TitleBarView mHTitleBar;
    private Button mHDelete;
    private Spinner mHDown;
    private RelativeLayout mHRelative01;
    private RecyclerView mHList;
    private List<Chu_Recyle01> h_list01 = new ArrayList<>();
    private Chu_Recyle_Adapter01 mAdapter;
    private List<Common> list01 = new ArrayList<>();
    private Button mHAll;
    private Button mHCancel02;
    private Button mHCancel;
    private LinearLayout mHLin1;
    /**
     * Ids of the selected records, kept as sets so a row ticked twice is stored once. Both sets
     * are emptied whenever selection mode ends or a delete finishes.
     */
    private Set<Long> commonIds = new HashSet<>();
    private Set<Long> videoIds = new HashSet<>();
 /**
  * True while selection mode is open; longclick returns early while it is set, so the bar
  * animation runs once per selection session.
  */
 private  boolean islong;
    private boolean resumedOnce;//记录页面是否首次进入（这里是为了防止第一次重复刷新）
    private boolean selectedOnce;//记录下拉框是否首次选中（这里是为了防止第一次重复刷新）
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_look);
        init();
    }
    public void init(){
        mHTitleBar = findViewById(R.id.h_title_bar);
        mHDelete = findViewById(R.id.h_delete);
        mHDown = findViewById(R.id.h_down);
        mHRelative01 = findViewById(R.id.h_relative01);
        mHList = findViewById(R.id.h_list);
        mHAll = findViewById(R.id.h_all);
        mHCancel02 = findViewById(R.id.h_cancel02);
        mHCancel = findViewById(R.id.h_cancel);
        mHLin1 = findViewById(R.id.h_lin1);
        op();
    }
    private void op(){
        mHDelete.setOnClickListener(this);
        mHAll.setOnClickListener(this);
        mHCancel02.setOnClickListener(this);
        mHCancel.setOnClickListener(this);
        list01 = VideoSwatchApplication.getInstance().queryAll(Common.class);
        setlist();
        Log.d("测试","测试w在此"+list01.size());
        GridLayoutManager g1 = new GridLayoutManager(this, 1);
        mHList.setLayoutManager(g1);
        DefaultItemDecoration dividerItemDecoration1 = new DefaultItemDecoration(
                getResources().getColor(R.color.color_show_normal01),
                0, 10, 99);
        mHList.addItemDecoration(dividerItemDecoration1);
        mAdapter = new Chu_Recyle_Adapter01(this, h_list01, true,R.drawable.bianhua01);
        mHList.setAdapter(mAdapter);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // A Data04 value containing "视频秒表" opens Look_Vedio with the record id under
                // "videoid"; every other record opens Look_Common under "h_stopwatchid". position
                // indexes list01 directly, which relies on setlist keeping both lists aligned.
                if(list01.get(position).getData04().contains("视频秒表")){
                    Intent intent = new Intent(History_Look.this, Look_Vedio.class);
                    intent.putExtra("videoid", list01.get(position).getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(History_Look.this, Look_Common.class);
                    intent.putExtra("h_stopwatchid", list01.get(position).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void checkclick(boolean is, int position) {
                  // commonIds collects non-photo records and videoIds collects "视频秒表" records,
                  // because delete_op removes different files for each set.
                  if(is){
                      if(list01.get(position).getData04().equals("视频秒表")){
                          videoIds.add(list01.get(position).getId());
                      }else {
                          commonIds.add(list01.get(position).getId());
                      }
                  }else {
                      if(list01.get(position).getData04().equals("视频秒表")){
                          videoIds.remove(list01.get(position).getId());
                      }else {
                          commonIds.remove(list01.get(position).getId());
                      }
                  }
            }

            @Override
            public void longclick() {
                      if(islong){
                          return;
                      }
                      islong = true;
                // Slides the bar up from one full height below its place (relative y from 1 to 0)
                // over 400 ms. The bar and the delete button are shown and the animation started
                // 500 ms after the long press.
                TranslateAnimation barAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0.0f, Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 1f ,
                        Animation. RELATIVE_TO_SELF , 0.0f );
                barAnimation.setDuration(400) ;
                mHLin1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHLin1.setVisibility(View.VISIBLE);
                        mHDelete.setVisibility(View.VISIBLE);
                        mHLin1.startAnimation(barAnimation);
                    }
                },500);
            }
        });
        mHTitleBar.setOnItemClickListener(this);
        mHDown.setOnItemSelectedListener(this);
    }
    /**
     * Keeps only rows whose getImg1 is non-null in list01, and maps the same rows in the same
     * order to adapter items, converting each image with HandleFunction01.convertBitmapTo and
     * carrying the title and time. Because both lists come from one filtered list, adapter item i
     * is list01.get(i); an empty query gives two empty lists.
     */
    private void setlist(){
        list01 = list01.stream()
                .filter(item->item.getImg1()!=null)
                .collect(Collectors.toList());
        h_list01 = list01.stream()
                .filter(item -> item.getImg1() != null)
                .map(common -> new Chu_Recyle01(HandleFunction01.convertBitmapTo(common.getImg1()),0,common.getTitle(),common.getTime()))
                .collect(Collectors.toList());

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.h_delete:
                delete_op();
                break;
            case R.id.h_all:
                // Select-all takes ids straight from list01: a Data04 equal to "视频秒表" goes to
                // videoIds and one equal to "普通秒表" goes to commonIds, while a row with any other
                // Data04 value lands in neither set. The adapter is then redrawn with both flags
                // set.
                videoIds = list01.stream()
                   .filter(item->item.getData04().equals("视频秒表"))
                   .map(Common::getId)
                   .collect(Collectors.toSet());
                commonIds = list01.stream()
                          .filter(item->item.getData04().equals("普通秒表"))
                          .map(Common::getId)
                          .collect(Collectors.toSet());
                mAdapter.setData(h_list01,true, true);
                break;
            // Clears the selection but keeps the bar and delete button visible; h_cancel below
            // also hides them and resets islong.
            case R.id.h_cancel02:
                commonIds.clear();
                videoIds.clear();
                mAdapter.setData(h_list01,true, false);
                break;
            case R.id.h_cancel:
                commonIds.clear();
                videoIds.clear();
                mHLin1.setVisibility(View.GONE);
                mHDelete.setVisibility(View.GONE);
                // Fully leaves selection mode, and resetting islong lets the next long press open
                // it again.
                mAdapter.setData(h_list01,false, false);
                islong = false;
                break;
            default:break;
        }
    }
    private void delete_op(){
        // Nothing is deleted unless the user confirms. Only then does the loading dialog show and
        // the deletion run through BackgroundExecutor.
        YYSDK.getInstance().showSure(this, "删除记录", "是否删除记录？", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Chu_Loading.getInstance(History_Look.this).show();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The rows are deleted from the database first. list01 still holds these
                        // Common objects in memory, so their image paths can still be read for the
                        // file deletion that follows.
                        VideoSwatchApplication.getInstance().deleteById(commonIds,Common.class,0);
                        List<Common> s1 = list01.stream()
                                .filter(item->commonIds.contains(item.getId()))
                                .collect(Collectors.toList());
                        Iterator<Common> iterator01 = s1.iterator();
                        while (iterator01.hasNext()){
                            Common next01 = iterator01.next();
                            FileUtils.delete_File(next01.getImg1());
                        }

                        VideoSwatchApplication.getInstance().deleteById(videoIds,Common.class,0);
                        // Only photo records with a non-empty getData02 have their image, their
                        // getData03 file and attached Vedio_Photo images removed.
                        List<Common> s2 = list01.stream()
                                .filter(item->videoIds.contains(item.getId()))
                                .filter(item->item.getData02()!=null&&!item.getData02().isEmpty())
                                .collect(Collectors.toList());
                        Iterator<Common> iterator = s2.iterator();
                        while (iterator.hasNext()){
                            Common next = iterator.next();
                            FileUtils.delete_File(next.getImg1());
                            FileUtils.delete_File(next.getData03());
                            // Fetches the Vedio_Photo rows whose Photoid equals this record's id
                            // and deletes each image file. This must happen before the deleteById
                            // on Vedio_Photo below, since after that the rows holding these paths
                            // are gone.
                            List<Vedio_Photo> vedioPhotos = VideoSwatchApplication.getInstance().queryById(Vedio_Photo.class, next.getId(), Vedio_PhotoDao.Properties.Photoid.eq(next.getId()));
                            Iterator<Vedio_Photo> iterator1 = vedioPhotos.iterator();
                            while (iterator1.hasNext()){
                                Vedio_Photo next1 = iterator1.next();
                                FileUtils.delete_File(next1.getImghpath());
                            }
                        }
                        Log.d("测试","测试在数据1此"+videoIds);
                        Log.d("测试","测试在数据2此"+commonIds);
                        VideoSwatchApplication.getInstance().deleteById(videoIds,Vedio_Photo.class,1);
                        // The sets are cleared on the background thread before the UI refresh is
                        // posted, so change_UiData starts with no selection.
                        commonIds.clear();
                        videoIds.clear();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                change_UiData();
                                ToastUtil.success("删除成功了！");
                                Chu_Loading.getInstance(History_Look.this).dismiss();
                            }
                        });

                    }
                });
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Leaves selection mode and reloads every Common row without a time-order argument or Data04
     * filter. After a delete, the list therefore shows all records whatever sort or spinner choice
     * was active before.
     */
    private void change_UiData(){
        mHLin1.setVisibility(View.GONE);
        mHDelete.setVisibility(View.GONE);
        list01 = VideoSwatchApplication.getInstance().queryAll(Common.class);
        setlist();
        mAdapter.setData(h_list01,false, false);
        islong = false;
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        // The popup's "时间正序" title queries with order argument 0, and any other title with 1. Both
        // branches reload on a background thread and rebind the adapter on the UI thread before
        // dismissing the loading dialog.
        String[] orders= {"时间正序","时间倒序"};
        Pop_tools.showPopupMenu(this, mHTitleBar, orders, 5, new Pop_tools.Onpoptener() {
            @Override
            public void result(boolean result, MenuItem menuItem) {
                String paixu = menuItem.getTitle().toString();
                Chu_Loading.getInstance(History_Look.this).show();
                if(paixu.equals("时间正序")){
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            list01 = VideoSwatchApplication.getInstance().queryAll(Common.class,CommonDao.Properties.Time,0);
                            setlist();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setData(h_list01,"");
                                    Chu_Loading.getInstance(History_Look.this).dismiss();
                                }
                            });
                        }
                    });
                }else{
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            list01 = VideoSwatchApplication.getInstance().queryAll(Common.class,CommonDao.Properties.Time,1);
                            setlist();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setData(h_list01,"");
                                    Chu_Loading.getInstance(History_Look.this).dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Skips the first onResume, which follows onCreate that has just built the list. Later
        // returns, such as coming back from a detail page, reset the spinner to its first entry
        // and rebind the adapter with the current h_list01.
        if (!resumedOnce) {
            resumedOnce = true;
        }else{
            mHDown.setSelection(0);
            mAdapter.setData(h_list01,"");
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner reports a selection on its own after setup, and selectedOnce swallows that
        // first call so the list built in op is not queried a second time.
        if (!selectedOnce) {
            selectedOnce = true;
        }else{
            String selectedItem = adapterView.getSelectedItem().toString();
            // The selected text chooses the filter: "普通" loads rows with Data04 "普通秒表", "拍照" loads
            // rows with "视频秒表", and any other text loads every row. Each result goes through
            // setlist, so records without an image stay hidden.
            if(selectedItem.equals("普通")){
                list01 = VideoSwatchApplication.getInstance().queryById(Common.class,l,CommonDao.Properties.Data04.eq("普通秒表"));
                setlist();
                mAdapter.setData(h_list01,"");
            } else if (selectedItem.equals("拍照")){
                list01 = VideoSwatchApplication.getInstance().queryById(Common.class,l,CommonDao.Properties.Data04.eq("视频秒表"));
                setlist();
                mAdapter.setData(h_list01,"");
            } else{
                list01 = VideoSwatchApplication.getInstance().queryAll(Common.class);
                setlist();
                mAdapter.setData(h_list01,"");
            }

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    private long backPressedTime; // 最后一次按下返回键的时间

    @Override
    public void onBackPressed() {
        // With the bar visible, the first press only leaves selection mode, and a second press
        // within 2,000 ms leaves the page. Without the bar, the first press already exits.
        // Example: a press at 5,000 ms with the bar shown closes the selection; a press at 6,200
        // ms is 1,200 ms later and calls super.onBackPressed.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if(mHLin1.getVisibility()==View.VISIBLE){
                mHLin1.setVisibility(View.GONE);
                commonIds.clear();
                videoIds.clear();
                mHDelete.setVisibility(View.GONE);
                mAdapter.setData(h_list01,false, false);
                islong = false;
            }else{
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
