/*
 * Static helpers that prepare images for sharing. They fetch the app icon as a bitmap, place files
 * in an app temp folder, download URLs over HTTP into memory, read byte ranges from files and
 * write PNG or JPEG copies into the cache. downloadImageToCache chains getCacheFile,
 * downloadBytes, readStream and BitmapFactory. Most failures are swallowed and come back as a null
 * return rather than an exception.
 */
package com.duowan.social;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ShareUtils {
    
    public static Bitmap getAppIcon(Activity context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            Drawable icon = info.loadIcon(context.getPackageManager());
            // Only a BitmapDrawable yields a bitmap; any other Drawable type falls through to
            // null.
            if (icon instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) icon;
                Bitmap b = bd.getBitmap();
                if (b != null)
                    return b;
            }
        }catch(Exception e) {}
        
        return null;
    }
    
    public static File getCacheFile(Activity context, String fileName) {
        File out = context.getExternalFilesDir("temp");
        // getExternalFilesDir returns null when external storage is unavailable. In that case the
        // path is built by hand as storage root, then package name, then temp.
        if(out == null) {
            out = new File(Environment.getExternalStorageDirectory() +File.separator + context.getPackageName() +File.separator + "temp");
        }
        // Creates the folder and any parents when absent. Only the folder is created, never the
        // named file.
        if(!out.exists())
            out.mkdirs();
        Log.d("Social", "out: " +out.getAbsolutePath());
        out = new File(out, fileName);
        Log.d("Social", "out: " +out.getAbsolutePath());
        
        return out;
    }
    
    public static void showInstallPrompt(Context context, String provider) {
        Toast.makeText(context, String.format("请先安装%s客户端", provider), Toast.LENGTH_SHORT).show();
    }
    
    public static byte[] readStream(InputStream inputStream) {
        byte[] out = null;
        try{
            ByteArrayOutputStream mbo = new ByteArrayOutputStream();
            int ch;
            // Copies one byte at a time until end of stream. Any exception, including one from a
            // null stream, leaves out as null. The input stream is not closed here.
            while ((ch = inputStream.read()) != -1) {
                  mbo.write(ch);
            }
            out = mbo.toByteArray();
            mbo.close();
        }catch(Exception e) {
            e.printStackTrace();
        }
        return out;
    }
    
    public static byte[] downloadBytes(String url) {
        URL u;
        HttpURLConnection ucon = null;
        InputStream is = null;
        try {
            u = new URL(url);// 构造 URL 对象
            ucon = (HttpURLConnection) u.openConnection();// 建立一个连接
            // Any status other than 200 leaves is null, so readStream below returns null.
            if (ucon.getResponseCode() == 200)
                is = ucon.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        
        // This runs even after a caught exception, and a null stream simply makes the result null.
        byte[] bytes = readStream(is);
        if (ucon != null)
            ucon.disconnect();
        return bytes;
    }
    
    public static byte [] readFileRange(String filePath, int offset, int len) {
        byte[] data = null;
        if(filePath != null) {
            File _f = new File(filePath);
            if(!_f.exists()) {
                Log.i("Social", "readFromFile: file not found");
            }else {
                // A len of -1 means the whole file length. With a nonzero offset this then fails
                // the bound check. Example: offset 10 on a 100-byte file gives len 100, and 110 >
                // 100, so the method returns null.
                if (len == -1)
                    len = (int)_f.length();
                Log.d("Social", "readFromFile : offset = " + offset + " len = " + len + " offset + len = " + (offset + len));
                if(offset < 0) {
                    Log.e("Social", "readFromFile invalid offset:" + offset );
                }else if(len <= 0) {
                    Log.e("Social", "readFromFile invalid len:" + len );
                }else if(offset + len > (int)_f.length()) {
                    Log.e("Social", "readFromFile invalid file len:" + _f.length() );
                }else {
                    try {
                        // The checks above guarantee offset + len fits in the file, so readFully
                        // has enough bytes.
                        RandomAccessFile _ras = new RandomAccessFile(filePath, "r");
                        data = new byte[len];
                        _ras.seek(offset);
                        _ras.readFully(data);
                        _ras.close();
                    } catch (Exception e) {
                        Log.e("Social", "readFromFile : errMsg = " +e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }
    
    public static String saveAppIcon(Activity activity) {
        // Each call overwrites the same icon.png in the temp folder.
        File _f = ShareUtils.getCacheFile(activity, "icon.png");
        Bitmap b;
        try {
            b = ShareUtils.getAppIcon(activity);
            if(b != null) {
                FileOutputStream fos = new FileOutputStream(_f);
                // PNG compression ignores the quality value. The method returns the file path, or
                // null when no bitmap icon exists or writing fails.
                b.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
                return _f.getAbsolutePath();
            }
        }catch(Exception e) {}
        
        return null;
    }
    
    public static String downloadImageToCache(Activity context, String imageUrl) {
        // The cache name is the text after the last '/' plus ".jpg". Example: a URL ending in
        // /a/pic.png gives pic.png.jpg, and a URL ending in '/' gives just ".jpg".
        String name = imageUrl.substring(imageUrl.lastIndexOf("/") +1);
        File out = ShareUtils.getCacheFile(context, name + ".jpg");
        // A non-empty cached file is reused without downloading, so different URLs with the same
        // last segment share one file.
        if (out.exists() && out.length() > 0)
            return out.getAbsolutePath();

        try {
            byte[] _all = ShareUtils.downloadBytes(imageUrl);
            if (_all != null) {
                Log.d("Social", "out bytes: " + _all.length);
                // Decoding and re-encoding as JPEG at quality 90 makes the cached copy JPEG
                // whatever the source format. Bytes that cannot be decoded give null.
                Bitmap b = BitmapFactory.decodeByteArray(
                        _all, 0, _all.length);
                if (b != null) {
                    FileOutputStream fos = new FileOutputStream(out);
                    b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.close();
                    return out.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
}
