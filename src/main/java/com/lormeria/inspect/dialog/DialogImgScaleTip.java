/*
 * Shows one image from a URL in a dialog and lets the user save it to the gallery. Glide loads the
 * same URL into a plain ImageView and a zoomable PhotoView. Tapping the save area starts a worker
 * thread that downloads and decodes the image with HttpURLConnection, writes it as a JPEG and asks
 * the media scanner to index it. The worker reports back to the main thread only through mHandler,
 * as a SAVE_BEGIN message followed by a SAVE_FAILURE or SAVE_SUCCESS message. flag_img_down keeps
 * a second save from starting while one is running.
 */
package com.lormeria.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lormeria.inspect.R;
import com.lormeria.inspect.constant.AppConstant;
import com.lormeria.inspect.utils.L;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DialogImgScaleTip {
    private Context context;
    public Dialog dialog;
    private String imgUrl;
    private ImageView img;
    private LinearLayout img_linear;
    private TextView img_down;
    private PhotoView photoView;

    /**
     * These three values are the only what codes that mHandler's switch handles.
     */
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//开始下载
    /**
     * Starts true. The click listener sets it false before calling downImg, and saveImageToPhotos
     * sets it back to true on each of its four exits.
     */
    private boolean flag_img_down = true;

    public DialogImgScaleTip(Context context){
        this.context = context;
    }
    /**
     * setContentView must come before any findViewById on the dialog. Each call builds a new
     * Dialog and overwrites dialog and imgUrl, so both fields refer to the latest call.
     */
    public void showDialogTip(String imgUrl){
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_dialog_img_scale_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        this.imgUrl = imgUrl;
        img_linear = dialog.findViewById(R.id.img_linear);
        img_down = dialog.findViewById(R.id.img_down);
        img_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.i( " flag_img_down:" + flag_img_down);
                // The flag is checked and cleared together, so repeated taps during a running save
                // are ignored.
                if(flag_img_down){
                    flag_img_down = false;
                    downImg();
                }
            }
        });
        img = dialog.findViewById(R.id.img);
        Glide.with(context).load(imgUrl).fitCenter().into(img);

        photoView = (PhotoView) dialog.findViewById(R.id.photo_view);
        // A minimum scale of 1.0 keeps the image from shrinking below its fitCenter size, and a
        // maximum of 5.0 allows up to five-times zoom.
        photoView.setMinimumScale(1.0f);
        photoView.setMaximumScale(5.0f);
        photoView.setZoomable(true);
        Glide.with(context).load(imgUrl).fitCenter().into(photoView);
        // A single tap on the photo closes the dialog.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                L.i("------------------photoView.setOnClickListener");
            }
        });


    }

    /**
     * Network and file work run on a new Thread, because Android throws
     * NetworkOnMainThreadException for network calls on the main thread. img_down is disabled here
     * right away, and mHandler enables it again after a success or a failure.
     */
    private void downImg(){
        img_down.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // SAVE_BEGIN is posted before the download, so its toast appears while the request
                // is still running.
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                Bitmap bitmap = returnBitMap(imgUrl);
                saveImageToPhotos(context, bitmap);

            }
        }).start();
    }

    /**
     * Runs on the worker thread and never touches views; every outcome goes out as a message. Each
     * of its four exits sends exactly one result message and resets flag_img_down: a null bitmap,
     * FileNotFoundException, IOException and success.
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 下载失败时没有图片可保存
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            flag_img_down = true;
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "driverImg");
        // mkdir creates only the last level, under the external storage root, and its result is
        // not checked.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp gives each save a new file name unless two saves fall in the
        // same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, AppConstant.SCALE_QUALITY, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            flag_img_down = true;
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            flag_img_down = true;
            return;
        }

        //最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
        flag_img_down = true;
    }

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * this object. That thread therefore needs a Looper, usually the main one, and handleMessage
     * runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_BEGIN:
                    Toast.makeText(context, "开始保存图片...", Toast.LENGTH_SHORT).show();
                    img_down.setClickable(false);
                    break;
                case SAVE_FAILURE:
                    Toast.makeText(context, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                    img_down.setClickable(true);
                    break;
                case SAVE_SUCCESS:
                    Toast.makeText(context, "图片保存成功,请到相册查找", Toast.LENGTH_SHORT).show();
                    img_down.setClickable(true);
                    break;
            }
        }
    };

    /**
     * Blocking download that never throws. A malformed URL or an IOException is printed and null
     * is returned, and decodeStream also gives null for data it cannot decode. It is static and
     * must not be called on the main thread.
     */
    public static final Bitmap returnBitMap(String url){
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();

            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();

        }catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
