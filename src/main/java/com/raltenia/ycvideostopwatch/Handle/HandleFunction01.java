/*
 * Static helpers called from pages, with no shared state. They cover a feedback dialog that leads
 * to a prefilled mail, opening a web page, an app store page, a URL or another activity, rendering
 * a view to a bitmap, decoding an image file, and splitting a duration into display text. Screen
 * size, context and clipboard come from VideoSwatchApplication. loadBitmapFromView relies on
 * layoutView to size the view before it draws.
 */
package com.raltenia.ycvideostopwatch.Handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.raltenia.ycvideostopwatch.R;
import com.raltenia.ycvideostopwatch.Utils.PhoneUtil;
import com.raltenia.ycvideostopwatch.VideoSwatchApplication;
import com.raltenia.ycvideostopwatch.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

public class HandleFunction01 {
    /**
     * Only the confirm button leads on to sendMail; cancel does nothing.
     */
    public static void feedback(Context context) {

        YYSDK.getInstance().showSure(context, "联系我们", "我们的邮箱：feedback@stopwatch.example", "取消", "现在去发邮件", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                sendMail(context);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {


            }
        });
    }

    /**
     * The address is copied to the clipboard before the intent is built, so the user keeps it even
     * when no mail app opens. An exception from the copy or from startActivity ends in a warning
     * toast.
     */
    private static void sendMail(Context context) {
        try {
            VideoSwatchApplication.getInstance().CopyToClipboard("feedback@stopwatch.example");
            ToastUtil.success("邮箱地址复制成功！");


            // ACTION_SENDTO with a mailto: URI limits the choice to mail apps. The body holds the
            // device model, the Android version and then a text from resources.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            StringBuilder builder = new StringBuilder();
            builder.append("【手机品牌】" + PhoneUtil.getModel());
            builder.append("\n【手机版本】: Android" + PhoneUtil.getSystemVersion());
            builder.append("\n" + VideoSwatchApplication.getContext().getString(R.string.qsn));

            data.setData(Uri.parse("mailto:feedback@stopwatch.example"));
            // The subject is the app name in 《》 from the local getString below, not the Context
            // one, followed by the brand.
            data.putExtra(Intent.EXTRA_SUBJECT, getString( R.string.app_name)+PhoneUtil.getBrand());
            data.putExtra(Intent.EXTRA_TEXT, builder.toString());
            // NEW_TASK lets this start from a context that is not an Activity.
            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(data);

        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    /**
     * Wraps a resource string in book-title brackets: a name X becomes 《X》.
     */
    private static  String  getString(int resId) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("《");
        stringBuilder.append( VideoSwatchApplication.getContext().getString(resId));
        stringBuilder.append("》");
        return stringBuilder.toString();
    }

    /**
     * Passes the title and URL as string extras under the keys "title" and "url".
     */
    public static void Jump_web(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    /**
     * When YYPerUtils.isXiaoMi() is true, the store is searched by app name; otherwise the store
     * details page for this package opens. In both branches, a missing store app is caught and
     * shown as an error toast.
     */
    public static void go_new(Context context) {
        if (YYPerUtils.isXiaoMi()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q="+context.getString(R.string.app_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }
    }

    /**
     * NEW_TASK is added only for a non-Activity context, which cannot start an activity without
     * it.
     */
    public static <T> void Jump_Common(Context context, Class<T> tClass) {

        Intent intent = new Intent(context,tClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }


        context.startActivity(intent);
    }
    /**
     * Draws v into an ARGB_8888 bitmap of the size layoutView gave it. A width or height of 0
     * makes createBitmap throw.
     */
    public static Bitmap loadBitmapFromView(View v) {
        layoutView(v);
        int width = v.getWidth();
        int height = v.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        v.layout(0, 0, width, height);
        v.draw(canvas);
        return bitmap;
    }
    /**
     * Lays the view out at the stored screen size, then measures it at exactly that width with a
     * height of at most 10000 px. It lays the view out again at the measured size, so the bitmap
     * gets the height the view asks for within that cap.
     */
    private static void layoutView(View view) {

        int width = VideoSwatchApplication.mWidth;
        int height = VideoSwatchApplication.mHeight;
        view.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
    /**
     * BitmapFactory.decodeFile returns null when the file cannot be decoded.
     */
    public static Bitmap convertBitmapTo(String file_path){
        return BitmapFactory.decodeFile(file_path);
    }

    /**
     * resolveActivity guards startActivity, so when no app handles the URL nothing happens.
     */
    public static void openUrlInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
    /**
     * Splits milliseconds into "hh:mm:ss" in times[0] and hundredths in times[1], each padded to
     * two digits; hours have no upper limit. For example, 3725430 ms gives hour 1, minute 2,
     * second 5 and millis 43, so the parts are "01:02:05" and "43".
     */
    public static StringBuilder[] getTimeFormat(long time) {
        int second = (int) (time / 1000 % 60);
        int minute = (int) (time / 1000 / 60) % 60;
        int hour = (int) (time / 1000 / 60 / 60);
        // Despite its name, millis holds hundredths of a second.
        int millis = (int) (time / 10 % 100);
        StringBuilder[] times = {new StringBuilder(), new StringBuilder()};

        if (hour < 10) {
            times[0].append('0');
            times[0].append(hour);
        } else {
            times[0].append(hour);
        }
        times[0].append(':');
        if (minute < 10) {
            times[0].append('0');
            times[0].append(minute);
        } else {
            times[0].append(minute);
        }
        times[0].append(':');
        if (second < 10) {
            times[0].append('0');
            times[0].append(second);
        } else {
            times[0].append(second);
        }
        if (millis < 10) {
            times[1].append('0');
            times[1].append(millis);
        } else {
            times[1].append(millis);
        }
        return times;
    }
}
