/*
 * Streams one HTTP resource into a file under a directory on a background thread and reports to
 * the Handler given at construction. While bytes arrive it sends what=1 messages with the
 * percentage in arg1, this thread's id in arg2 and the target File in obj. At end of stream it
 * sends an empty what=0 message. On any exception it deletes the file and sends what=-1 with the
 * id in arg2.
 */
package com.altalia.contractor.public_store;

import android.os.Handler;
import android.os.Message;

import com.autonavi.base.amap.mapcore.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载线程
 */
public class DownloadThread extends Thread {
    private String url;
    private String path;
    private Handler mHandler;
    /**
     * Set to true once the end of stream is reached; the loop also stops when it is true after a
     * chunk has been written.
     */
    private boolean canceled = false;
    private String fileName;
    private String fileId;
    /**
     * Latest whole-number percentage, derived from the bytes counted so far and the Content-Length
     * total.
     */
    private int progress;
    private int threadId;
    /**
     * Last percentage actually sent, so at most one what=1 message goes out per whole percent
     * step.
     */
    private int lastRate = 0;

    public DownloadThread(String url, String path, String fileName, Handler mHandler, int threadId) {
        this.url = url;
        this.path = path;
        this.threadId = threadId;
        this.fileName=fileName;
        this.mHandler = mHandler;
    }

    @Override
    public void run() {
        try {
            URL httpUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            //禁止服务端进行压缩
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            // Total bytes from the Content-Length header, or -1 when the server sends none; it is
            // the divisor of the percentage below.
            int fileSize = conn.getContentLength();
            String contentLength=conn.getHeaderField("Content-Length");
            InputStream inputStream = conn.getInputStream() ;
            File files = new File(path);
            if (!files.exists()) {
                // 目录不存在，创建
                files.mkdirs();
            }
            // FileOutputStream truncates an existing file of this name, so a rerun starts over
            // rather than resuming.
            File file = new File(path + "/" +fileName);
            FileOutputStream outputStream = new FileOutputStream(file) ;
            byte[] buffer = new byte[1024] ;
            int temp = 0;
            int read = 0;
            do {
                read = inputStream.read(buffer) ;
                temp += read ;
                // Example: with fileSize 2048, the first 1024-byte read gives temp 1024 and
                // progress 50; since 50 >= 0+1 the message is sent and lastRate becomes 50.
                progress=(int) (((float) temp / (float) fileSize) * 100);
                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.arg1 = progress;//下载进度
                message.arg2 = threadId;//下载线程
                message.obj = file;//下载的文件
                if (progress>=lastRate+1){
                    mHandler.sendMessage(message);
                    lastRate = progress;
                }

                if (read <= 0) {//下载完毕
                    // The completion message carries no arg1, arg2 or obj, so the receiver cannot
                    // tell from it which thread finished.
                    mHandler.sendEmptyMessage(0);
                    canceled = true;
                    break;
                }
                outputStream.write(buffer, 0, read) ;
                if (canceled) {//取消下载
                    break;
                }
            } while (true) ;
            outputStream.close() ;
            inputStream.close() ;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Message message = mHandler.obtainMessage();
            message.what = -1;
            message.arg2 = threadId;//下载线程
            mHandler.sendMessage(message);
            // The partial file is removed so a failed run leaves no truncated download behind; in
            // this branch the handler hears of the failure before the delete, in the two branches
            // below after it.
            FileUtil.deleteFile(new File(path+"/"+fileName));
        } catch (IOException e) {
            e.printStackTrace();
            FileUtil.deleteFile(new File(path+"/"+fileName));
            Message message = mHandler.obtainMessage();
            message.what = -1;
            message.arg2 = threadId;//下载线程
            mHandler.sendMessage(message);
        }catch (Exception e){
            e.printStackTrace();
            FileUtil.deleteFile(new File(path+"/"+fileName));
            Message message = mHandler.obtainMessage();
            message.what = -1;
            message.arg2 = threadId;//下载线程
            mHandler.sendMessage(message);
        }
    }
}
