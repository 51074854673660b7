/*
 * Opens one saved video record by its intent id. It fills the title bar and a text with the stored
 * final time, then plays the stored video file. Below, it lists every photo whose photoid equals
 * that id. The record's id is the link between the Common row and its Vedio_Photo rows.
 */
package com.raltenia.ycvideostopwatch.Page.Look;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Enity.Vedio_Photo;
import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;
import com.raltenia.ycvideostopwatch.R;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.raltenia.ycvideostopwatch.VideoSwatchApplication;
import com.raltenia.ycvideostopwatch.greenDao.CommonDao;
import com.raltenia.ycvideostopwatch.greenDao.Vedio_PhotoDao;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A saved 视频秒表 record (extra "videoid"): its title, final time, video and photos.
 */
public class Look_Vedio extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_vedio);
        long id = getIntent().getLongExtra("videoid", 0);
        // The extra must name an existing row: get(0) throws on an empty result.
        Common common = VideoSwatchApplication.getInstance().queryById(Common.class, id, CommonDao.Properties.Id.eq(id)).get(0);
        TitleBarView titleBar = findViewById(R.id.video_look_titlebar);
        titleBar.setTitle(common.getTitle());
        titleBar.setOnItemClickListener(this);
        TextView index = findViewById(R.id.video_look_index);
        // data02 holds the time text frozen when recording stopped.
        index.setText(common.getData02());
        VideoView show = findViewById(R.id.video_look_show);
        show.setMediaController(new MediaController(this));
        show.setVideoPath(common.getData03());
        // Playback starts at once, and the MediaController gives the user pause and seek.
        show.start();
        // The Photoid condition selects the photos. Each stored path is decoded into a bitmap, and
        // the other list item fields are 0 and empty strings.
        List<Chu_Recyle01> photos = VideoSwatchApplication.getInstance()
                .queryById(Vedio_Photo.class, id, Vedio_PhotoDao.Properties.Photoid.eq(id)).stream()
                .map(photo -> new Chu_Recyle01(HandleFunction01.convertBitmapTo(photo.getImghpath()), 0, "", ""))
                .collect(Collectors.toList());
        RecyclerView record = findViewById(R.id.video_look_record);
        // A span count of 1 lays the photos out in a single column.
        record.setLayoutManager(new GridLayoutManager(this, 1));
        Chu_Recyle_Adapter01 adapter = new Chu_Recyle_Adapter01(this, photos, true, R.drawable.bianhua03);
        adapter.set_linsize(160);
        record.setAdapter(adapter);
    }
}
