/*
 * Sets up the process-wide services on start: screen size, a private preferences file, and a
 * greenDAO session on "stopwatch.db". Pages reach them through getInstance(), which is null until
 * onCreate runs. Generic insert, delete and query helpers forward to that session. floattime
 * drives a floating clock through Floatmanager, with a main-thread handler that repaints until the
 * view is removed.
 */
package com.raltenia.ycvideostopwatch;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;
import com.raltenia.ycvideostopwatch.Tools.Floatmanager;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.raltenia.ycvideostopwatch.greenDao.DaoMaster;
import com.raltenia.ycvideostopwatch.greenDao.DaoSession;
import com.raltenia.ycvideostopwatch.greenDao.Vedio_PhotoDao;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The application: preferences, the greenDAO database, saved images and the floating clock.
 */
public class VideoSwatchApplication extends Application {
    private static VideoSwatchApplication instance;
    /**
     * Screen size in px, read at start.
     */
    public static int mWidth;
    public static int mHeight;
    private SharedPreferences preferences;
    private DaoSession daoSession;
    /**
     * Bound to the main looper, so the floating clock is updated on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every floattime call, and the close button calls whichever listener is current.
     */
    private clicklistner floatListner;

    public interface clicklistner {
        void click(boolean b);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        preferences = getSharedPreferences("ycvideostopwatch", MODE_PRIVATE);
        // The OpenHelper creates the tables on the database's first open, and one session serves
        // the whole app.
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "stopwatch.db").getWritableDb()).newSession();
        ToastUtil.init(this);
        YYPerUtils.init(this);
    }

    public static VideoSwatchApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Missing keys read as false.
     */
    public boolean getBooleanData(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        // apply() writes in the background and returns at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Missing keys read as 0.
     */
    public int getIntData(String key) {
        return preferences.getInt(key, 0);
    }

    public void setIntgData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void CopyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /**
     * Finishes every open page and ends the process.
     */
    public void exit() {
        // Iterates a copy, so pages leaving ACTIVITIES in onDestroy cannot disturb the loop.
        for (Activity activity : new ArrayList<>(BaseActivity.ACTIVITIES)) {
            activity.finish();
        }
        // Ends the process at once, without waiting for the finishing pages.
        Process.killProcess(Process.myPid());
    }

    /**
     * Writes the bitmap as name.png in the app's files and returns its path.
     */
    public String saveBitmpToAPPFile(Bitmap bitmap, String name) {
        File file = new File(getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed; the failure is only printed.
        return file.getPath();
    }

    public <T> void insertData(T entity) {
        // greenDAO writes the new key back into the entity, so its id can be read right after.
        daoSession.insert(entity);
    }

    public <T> void deleteData(T entity) {
        try {
            daoSession.delete(entity);
        } catch (DaoException e) {
            // An entity never saved has no key: there is nothing to delete.
        }
    }

    public <T> List<T> queryAll(Class<T> tClass) {
        return daoSession.loadAll(tClass);
    }

    /**
     * Ordered by the property: 0 ascending, 1 descending.
     */
    public <T> List<T> queryAll(Class<T> tClass, Property property, int order) {
        QueryBuilder<T> builder = daoSession.queryBuilder(tClass);
        // Any order value other than 0 sorts descending.
        return (order == 0 ? builder.orderAsc(property) : builder.orderDesc(property)).list();
    }

    /**
     * The condition alone selects the rows; callers pass an id beside it.
     */
    public <T> List<T> queryById(Class<T> tClass, long id, WhereCondition condition) {
        return daoSession.queryBuilder(tClass).where(condition).list();
    }

    /**
     * type 0 deletes the rows with these keys; type 1 the Vedio_Photo rows whose photoid is among them.
     */
    @SuppressWarnings("unchecked")
    public <T> void deleteById(Set<Long> ids, Class<T> tClass, int type) {
        // Type 0 assumes the entity's DAO has a Long key, and deletes all the keys in one
        // transaction.
        if (type == 0) {
            ((AbstractDao<T, Long>) daoSession.getDao(tClass)).deleteByKeyInTx(ids);
        } else {
            // The Vedio_Photo condition is applied to tClass. Rows are deleted in SQL without
            // detaching cached entities from the session.
            daoSession.queryBuilder(tClass).where(Vedio_PhotoDao.Properties.Photoid.in(ids))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Shows the floating clock of the time since midnight, once however often called; its close
     * button removes it and calls click(false) on the latest listener.
     */
    public void floattime(clicklistner listner) {
        floatListner = listner;
        // A second call only swaps the listener and does not add another view.
        if (Floatmanager.getView() != null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.float_view_common, null);
        TextView time = view.findViewById(R.id.time);
        // The close button removes the view first, which also ends the repaint loop below.
        view.findViewById(R.id.float_viewclose).setOnClickListener(v -> {
            Floatmanager.remove();
            floatListner.click(false);
        });
        Floatmanager.show(view);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The loop stops once this view is no longer the one shown, after close or after
                // another show.
                if (Floatmanager.getView() != view) {
                    return;
                }
                LocalDateTime now = LocalDateTime.now();
                // Milliseconds since local midnight: at 01:02:03.456 this is 3,723,456.
                StringBuilder[] times = HandleFunction01.getTimeFormat(Duration.between(now.toLocalDate().atStartOfDay(), now).toMillis());
                time.setText(times[0] + "." + times[1]);
                handler.postDelayed(this, 10);
            }
        });
    }
}
